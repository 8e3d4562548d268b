/*
 * Describes a device, read from JSON by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel writes the eight strings in declaration order,
 * and Creator reads them back into the constructor in that same order, so the two sequences must
 * stay aligned.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BMDDeviceDetail(
    @SerializedName("deviceClass")
    var deviceClass: String? = null,
    @SerializedName("deviceStatus")
    var deviceStatus: String? = null,
    @SerializedName("maker")
    var maker: String? = null,
    @SerializedName("model")
    var modelNumber: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("serialNo")
    var serialNumber: String? = null,
    @SerializedName("statusText")
    var statusText: String? = null,
    @SerializedName("viMsisdn")
    var viMsisdn: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(deviceClass)
        writeString(deviceStatus)
        writeString(maker)
        writeString(modelNumber)
        writeString(note)
        writeString(serialNumber)
        writeString(statusText)
        writeString(viMsisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BMDDeviceDetail> {
        override fun createFromParcel(parcel: Parcel): BMDDeviceDetail {
            // Arguments are positional, so each readString must line up with its writeString, and
            // null strings come back as null.
            return BMDDeviceDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BMDDeviceDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which Android looks up by that exact name when
         * recreating the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BMDDeviceDetail> = Creator()
    }
}
