/*
 * Parcelable result that carries an optional message and an optional success flag between Android
 * components. writeToParcel and the Parcel constructor must use the same order, the message string
 * first and then the encoded flag, or the values read back shift.
 */
package com.cyvobex.numberpicker.data

import android.os.Parcel
import android.os.Parcelable

data class SendSafoP2PResponseData(
    val message: String?,
    val success: Boolean?
) : Parcelable {
    // A presence marker precedes the nullable flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A null flag is written as a lone 0. True is written as 1 then 1, and false as 1 then 0.
        success?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendSafoP2PResponseData> {
        override fun createFromParcel(parcel: Parcel): SendSafoP2PResponseData {
            return SendSafoP2PResponseData(parcel)
        }

        override fun newArray(size: Int): Array<SendSafoP2PResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
