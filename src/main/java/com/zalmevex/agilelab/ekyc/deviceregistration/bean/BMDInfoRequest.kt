/*
 * Wraps a single msisdn for a Gson-mapped request and parcels it as one nullable string.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BMDInfoRequest(
    @SerializedName("msisdn")
    var msisdn: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BMDInfoRequest> {
        override fun createFromParcel(parcel: Parcel): BMDInfoRequest {
            // Reads back the one string that writeToParcel wrote; a null msisdn comes back as
            // null.
            return BMDInfoRequest(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BMDInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
