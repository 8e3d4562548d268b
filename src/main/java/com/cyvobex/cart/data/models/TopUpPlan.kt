/*
 * Models a selectable top-up plan that Android can pass between components by writing its four
 * fields into a Parcel and reading them back.
 */
package com.cyvobex.cart.data.models

import android.os.Parcel
import android.os.Parcelable

data class TopUpPlan(
    var isSelected: Boolean = false,
    var name: String? = null,
    var schemeId: String? = null,
    var amount: String? = null

) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them, so reordering only one
     * side puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the flag as byte 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(schemeId)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopUpPlan> {
        override fun createFromParcel(parcel: Parcel): TopUpPlan {
            return TopUpPlan(parcel)
        }

        override fun newArray(size: Int): Array<TopUpPlan?> {
            return arrayOfNulls(size)
        }
    }
}
