/*
 * Holds a code and message mapped from the JSON keys code and message into statusCode and
 * statusMessage, and flattens both into a Parcel and back.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateStatus(
    @SerializedName("code")
    var statusCode: String? = null,
    @SerializedName("message")
    var statusMessage: String? = null,
) : Parcelable {
    /**
     * Reads statusCode then statusMessage, matching the order in writeToParcel; a null string
     * written there reads back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusCode)
        parcel.writeString(statusMessage)
    }

    companion object CREATOR : Parcelable.Creator<UpdateStatus> {
        override fun createFromParcel(parcel: Parcel): UpdateStatus {
            return UpdateStatus(parcel)
        }

        override fun newArray(size: Int): Array<UpdateStatus?> {
            return arrayOfNulls(size)
        }
    }
}
