/*
 * A visa type and its customer types, mapped from JSON by Gson and passed between Android
 * components as a Parcelable; CREATOR rebuilds each instance through the parcel constructor.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VisaList(
    @SerializedName("visaType") var visaType: String? = null,
    @SerializedName("customerType") val customerType: List<String>? = null
) : Parcelable {
    /**
     * Reads visaType and then customerType, the order writeToParcel writes them; if either side
     * changes order, fields are read from the wrong positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visaType)
        parcel.writeStringList(customerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisaList> {
        override fun createFromParcel(parcel: Parcel): VisaList {
            return VisaList(parcel)
        }

        override fun newArray(size: Int): Array<VisaList?> {
            return arrayOfNulls(size)
        }
    }
}
