/*
 * Carries a named top-up amount and scheme ID with a mutable selection flag, and is Parcelable so
 * it can be passed through Android Parcels. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import android.os.Parcel
import android.os.Parcelable

data class TopUpDetails(
    val name: String?,
    val amount: Double?,
    val schemeId: String?,
    var isSelected: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null amount is written as 0.0, so after a round trip it reads back as 0.0, not null.
        parcel.writeDouble(amount ?: 0.0)
        parcel.writeString(schemeId)
        // The flag is stored as byte 1 or 0, and the constructor decodes any non-zero byte as
        // true.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopUpDetails> {
        override fun createFromParcel(parcel: Parcel): TopUpDetails {
            return TopUpDetails(parcel)
        }

        override fun newArray(size: Int): Array<TopUpDetails?> {
            return arrayOfNulls(size)
        }
    }

}
