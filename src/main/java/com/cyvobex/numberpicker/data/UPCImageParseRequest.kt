/*
 * Parcelable wrapper around one optional interaction id, parceled as a single nullable string.
 */
package com.cyvobex.numberpicker.data

import android.os.Parcel
import android.os.Parcelable

data class UPCImageParseRequest(
    val interactionId: String? = null
) : Parcelable {
    /**
     * Reads back the one string that writeToParcel wrote. A null id round-trips as null because
     * Parcel's string methods accept null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(interactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UPCImageParseRequest> {
        override fun createFromParcel(parcel: Parcel): UPCImageParseRequest {
            return UPCImageParseRequest(parcel)
        }

        override fun newArray(size: Int): Array<UPCImageParseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
