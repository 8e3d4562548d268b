/*
 * Holds a plan's bandwidth, rsu, lead-forwarding flag and match score, and copies them into an
 * Android Parcel and back. The constructor reads the fields in the same order that writeToParcel
 * writes them.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class Plan(
    val maxBandwidth: String?,
    val rsu: String?,
    val forwardRSUToLead: Boolean?,
    val matchScore: String?
) : Parcelable {
    /**
     * forwardRSUToLead is null when the first int is 0; otherwise the second int decides between
     * true and false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maxBandwidth)
        parcel.writeString(rsu)
        // A non-null flag writes the marker 1 and then its value from the next line, so true gives
        // 1,1 and false gives 1,0. Null skips this block and writes a single 0.
        forwardRSUToLead?.let {
            parcel.writeInt(1)
        }
        parcel.writeInt(if (forwardRSUToLead == true) 1 else 0)
        parcel.writeString(matchScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(parcel)
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }
}
