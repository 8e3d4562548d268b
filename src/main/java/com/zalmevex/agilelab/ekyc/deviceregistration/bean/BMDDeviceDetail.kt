/*
 * Holds one device record that Gson maps from JSON and that can pass between Android components as
 * a Parcelable. writeToParcel writes all nine strings in constructor order, and createFromParcel
 * reads them back positionally into the constructor. The write order, the read order and the
 * parameter order must therefore change together.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * modelNumber and serialNumber map to the JSON keys "model" and "serialNo"; journey has no
 * annotation, so Gson uses its field name under default naming.
 */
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
    ,var journey : String? = null
) : Parcelable {

    /**
     * Null fields are fine, because writeString and readString carry null through.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceClass)
        parcel.writeString(deviceStatus)
        parcel.writeString(maker)
        parcel.writeString(modelNumber)
        parcel.writeString(note)
        parcel.writeString(serialNumber)
        parcel.writeString(statusText)
        parcel.writeString(viMsisdn)
        parcel.writeString(journey)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, as the Parcelable contract requires for this static field.
     */
    companion object CREATOR : Parcelable.Creator<BMDDeviceDetail> {
        override fun createFromParcel(parcel: Parcel): BMDDeviceDetail {
            return BMDDeviceDetail(
                parcel.readString(),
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
}
