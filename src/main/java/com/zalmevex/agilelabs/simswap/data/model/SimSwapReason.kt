/*
 * Holds a reason text and an id, and passes through an Android Parcel; writeToParcel and the
 * Parcel constructor must handle the two strings in the same order, reason then id.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimSwapReason(
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("id")
    val id: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Yields only the reason text, so a list of these shows the reasons alone; a null reason gives
     * the string "null".
     */
    override fun toString(): String {
        return reason.toString()
    }

    companion object CREATOR : Parcelable.Creator<SimSwapReason> {
        override fun createFromParcel(parcel: Parcel): SimSwapReason {
            return SimSwapReason(parcel)
        }

        override fun newArray(size: Int): Array<SimSwapReason?> {
            return arrayOfNulls(size)
        }
    }
}
