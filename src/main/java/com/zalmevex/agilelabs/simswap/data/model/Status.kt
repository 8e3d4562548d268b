/*
 * Holds a status code and message mapped from the JSON keys statusCode and statusMessage, and
 * flattens them into a Parcel and back; ValidateSimResponse rebuilds it through CREATOR.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("statusMessage")
    var statusMessage: String? = null
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; swapping either order would
     * swap the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusCode)
        parcel.writeString(statusMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(parcel)
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }

}
