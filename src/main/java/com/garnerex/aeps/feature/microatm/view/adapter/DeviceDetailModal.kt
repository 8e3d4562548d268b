/*
 * Carries one device's MAC, display name and model name across a Parcel. Only these three
 * constructor values are written and read, so the handler, paired flag and type come back at their
 * defaults after a round trip.
 */
package com.garnerex.aeps.feature.microatm.view.adapter

import android.os.Parcel
import android.os.Parcelable

data class DeviceDetailModal(val deviceMac: String, val deviceName: String, val modelName: String) :
    Parcelable {

    var deviceHandler: Long? = null
    var isPaired: Boolean = false
    var deviceType: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceMac)
        parcel.writeString(deviceName)
        parcel.writeString(modelName)
    }

    companion object CREATOR : Parcelable.Creator<DeviceDetailModal> {
        override fun createFromParcel(parcel: Parcel): DeviceDetailModal {
            // Reads in the same order writeToParcel writes; a null string throws here.
            return DeviceDetailModal(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeviceDetailModal?> {
            return arrayOfNulls(size)
        }
    }
}
