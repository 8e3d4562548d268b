/*
 * Country entry that Gson fills from the JSON keys given in SerializedName and that Android passes
 * between components as a Parcelable.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A country of the static data. Written and read in the order countryCode, countryName.
 */
data class Country(
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("countryName") var countryName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * The reads are positional and must mirror writeToParcel; if either side is reordered, the
         * code and the name swap places without any error.
         */
        override fun createFromParcel(parcel: Parcel): Country =
            Country(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
