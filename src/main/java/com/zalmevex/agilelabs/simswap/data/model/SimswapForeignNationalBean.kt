/*
 * Holds a foreign national's passport and visa details as five nullable strings and parcels them
 * one by one in declaration order. Validity and expiry dates stay plain strings, and nothing here
 * parses or checks them.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapForeignNationalBean (

     var passportNumber: String? = null,

     var passportValidTo: String? = null,

     var visaNumber: String? = null,

     var visaExpiry: String? = null,

     var visaType: String? = null


) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null property is written as a null string and read back as null, so absent values
        // survive the round trip unchanged.
        parcel.writeString(passportNumber)
        parcel.writeString(passportValidTo)
        parcel.writeString(visaNumber)
        parcel.writeString(visaExpiry)
        parcel.writeString(visaType)
    }

    companion object CREATOR : Parcelable.Creator<SimswapForeignNationalBean> {
        override fun createFromParcel(parcel: Parcel): SimswapForeignNationalBean {
            return SimswapForeignNationalBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SimswapForeignNationalBean?> {
            return arrayOfNulls(size)
        }
    }

}
