/*
 * Carries a JSON text and a title between screens as a Parcelable. writeToParcel writes the two
 * strings in field order, and Creator reads them back in that same order, so the two must stay in
 * step.
 */
package com.garnerex.retailer.feature.outletsummary.dto

import android.os.Parcel
import android.os.Parcelable

data class OutletData(
    val outletObject: String,
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(outletObject)
        out.writeString(title)
    }

    class Creator : Parcelable.Creator<OutletData> {
        override fun createFromParcel(parcel: Parcel): OutletData {
            // Throws NullPointerException if either string read back is null.
            return OutletData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OutletData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutletData> = Creator()
    }
}
