/*
 * Holds a response code and message and copies them into an Android Parcel and back, with the
 * fields written and read in the same order.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class ResponseStatus(
    val responseCode: Int?,
    val responseMessage: String?
) : Parcelable {
    /**
     * A leading 0 means responseCode was null; otherwise the next int is the code itself.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets a real code of 0 survive the round trip as 1,0 instead of turning into
        // null.
        responseCode?.let { parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(responseMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseStatus> {
        override fun createFromParcel(parcel: Parcel): ResponseStatus {
            return ResponseStatus(parcel)
        }

        override fun newArray(size: Int): Array<ResponseStatus?> {
            return arrayOfNulls(size)
        }
    }
}
