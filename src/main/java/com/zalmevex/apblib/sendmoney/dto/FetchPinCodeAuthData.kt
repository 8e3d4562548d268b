/*
 * Holds a city and a state, both defaulting to empty strings, and parcels them as two strings in
 * city-then-state order.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FetchPinCodeAuthData(
    @SerializedName("city")
    var city: String = "",
    @SerializedName("state")
    var state: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FetchPinCodeAuthData> {
        override fun createFromParcel(parcel: Parcel): FetchPinCodeAuthData {
            // Reads city and then state, matching writeToParcel; a null in the parcel throws at
            // the !! instead of falling back to the empty default.
            return FetchPinCodeAuthData(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FetchPinCodeAuthData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(state)
    }
}
