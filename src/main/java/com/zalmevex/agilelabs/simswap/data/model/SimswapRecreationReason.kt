/*
 * Holds a reason entry with an id, filled from JSON by Gson through the serialized names and
 * passed between components as a Parcelable.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SimswapRecreationReason(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SimswapRecreationReason> {
        override fun createFromParcel(parcel: Parcel): SimswapRecreationReason {

            return SimswapRecreationReason(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimswapRecreationReason?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes id before reason, and createFromParcel reads the two strings in that same order,
        // so both sides must change together.
        parcel.writeString(id)
        parcel.writeString(reason)
    }

}
