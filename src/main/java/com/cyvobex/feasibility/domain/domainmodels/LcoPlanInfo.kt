/*
 * Carries a billing portability flag, an optional LCO flag and an optional list of allowed plans
 * as a Parcelable. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.cyvobex.feasibility.domain.domainmodels

import android.os.Parcel
import android.os.Parcelable

data class LcoPlanInfo constructor(
    val billingPortabilityFlag: String?,
    val lcoFlag: Boolean?,
    val planAllowed: List<String>?
) : Parcelable {
    // A nullable Boolean is stored as a presence marker followed by its value.
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.createStringArrayList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(billingPortabilityFlag)
        dest.writeInt(
            if (lcoFlag == null) 0 else {
                // This runs while the outer writeInt argument is being computed, so the marker 1
                // is written before the value: false becomes 1, 0 and null becomes a single 0.
                dest.writeInt(1)
                if (lcoFlag) 1 else 0
            }
        )
        dest.writeStringList(planAllowed)
    }

    class Creator : Parcelable.Creator<LcoPlanInfo> {
        override fun createFromParcel(source: Parcel): LcoPlanInfo =
            LcoPlanInfo(source)

        override fun newArray(size: Int): Array<LcoPlanInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LcoPlanInfo> = Creator()
    }
}
