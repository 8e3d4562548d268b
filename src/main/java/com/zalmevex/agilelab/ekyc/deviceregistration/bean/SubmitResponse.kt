/*
 * Holds a device class and device status, read by Gson from the "deviceClass" and "deviceStatus"
 * fields, and flattens both into a Parcel.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubmitResponse(@SerializedName("deviceClass") var deviceClass: String? = null,
                          @SerializedName("deviceStatus") var deviceStatus: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order in the parcel is deviceClass then deviceStatus; the Creator passes its two
        // reads positionally into the constructor, so reordering either side swaps the values.
        out.writeString(deviceClass)
        out.writeString(deviceStatus)
    }

    class Creator : Parcelable.Creator<SubmitResponse> {
        override fun createFromParcel(parcel: Parcel): SubmitResponse {
            return SubmitResponse(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubmitResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitResponse> = Creator()
    }

}
