/*
 * Holds thirteen optional text fields about a device, its location and income, and flattens them
 * into an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapTransactionMasterRef(
    var accuracy: String? = null,
    var locationResult: String? = null,
    var individualYIncome: String? = null,
    var familyYIncome: String? = null,
    var reasonForMultipleCon: String? = null,
    var deviceName: String? = null,
    var deviceModel: String? = null,
    var deviceSerialNumber: String? = null,
    var cellId: String? = null,
    var lac: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var deviceMsisdn: String? = null) : Parcelable {
    /**
     * Writes each field as a nullable string in constructor order. Reordering these lines without
     * matching createFromParcel would put values into the wrong fields when read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(accuracy)
            writeString(locationResult)
            writeString(individualYIncome)
            writeString(familyYIncome)
            writeString(reasonForMultipleCon)
            writeString(deviceName)
            writeString(deviceModel)
            writeString(deviceSerialNumber)
            writeString(cellId)
            writeString(lac)
            writeString(latitude)
            writeString(longitude)
            writeString(deviceMsisdn)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SimswapTransactionMasterRef> {
        override fun createFromParcel(parcel: Parcel): SimswapTransactionMasterRef {
            // Reads the strings by position, so the nth read fills the nth constructor parameter.
            // A field written as null reads back as null.
            return SimswapTransactionMasterRef(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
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

        /**
         * Gives Parcel array reads a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<SimswapTransactionMasterRef?> {
            return arrayOfNulls(size)
        }
    }
}
