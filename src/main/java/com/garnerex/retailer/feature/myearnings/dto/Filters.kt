/*
 * A filter option made of a title and a checked flag that defaults to true, mapped by Gson and
 * able to pass through a Parcel.
 */
package com.garnerex.retailer.feature.myearnings.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Filters(
    @SerializedName("title")
    val title : String,
    @SerializedName("isChecked")
    var isChecked : Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filters> {
        override fun createFromParcel(parcel: Parcel): Filters {
            // Reads the values in the order writeToParcel writes them. Any nonzero int means
            // checked, and a null title throws.
            return Filters(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Filters?> {
            return arrayOfNulls(size)
        }
    }
}
