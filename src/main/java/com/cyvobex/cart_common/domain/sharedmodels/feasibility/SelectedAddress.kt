/*
 * Holds a chosen address with its display labels, error data, coordinates and pin code, and copies
 * it into an Android Parcel and back. Strings are written directly. Each nullable Int, Boolean or
 * Double is written as a presence flag followed by its value only when present. The constructor
 * must read the fifteen fields in exactly the order writeToParcel writes them, or every later
 * value shifts.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class SelectedAddress (
    val addressString:String?,
    val addressType:String?,
    val city:String?,
    val dropdownMainLabel:String?,
    val dropdownSecondaryLabel: String?,
    val dropdownValue:String?,
    val errorMargin:Int?,
    val formatterScore:Int?,
    val id:String?,
    val isError: Boolean?,
    val latitude:Double?,
    val longitude:Double?,
    val pinCode:String?,
    val primaryText:String?,
    val secondaryText:String?
) : Parcelable {
    /**
     * The six leading strings come first, then errorMargin and formatterScore as flag-and-value
     * pairs, then id and isError, then the two coordinates, and finally the three trailing
     * strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressString)
        parcel.writeString(addressType)
        parcel.writeString(city)
        parcel.writeString(dropdownMainLabel)
        parcel.writeString(dropdownSecondaryLabel)
        parcel.writeString(dropdownValue)
        // errorMargin and formatterScore use the same layout, so null writes 0 and 5 writes 1,5.
        errorMargin?.let { parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        formatterScore?.let { parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(id)
        // When isError is non-null, this writes 1 and the next line adds its value: true gives 1,1
        // and false gives 1,0. When it is null, only the next line runs, writing a single 0, which
        // the constructor reads as absent.
        isError?.let { parcel.writeInt(1) }
        parcel.writeInt(if (isError == true) 1 else 0)
        // Latitude is written before longitude here and read in that same order.
        latitude?.let { parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        longitude?.let { parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // The remaining strings need no flag, since a Parcel encodes a null string itself.
        parcel.writeString(pinCode)
        parcel.writeString(primaryText)
        parcel.writeString(secondaryText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedAddress> {
        override fun createFromParcel(parcel: Parcel): SelectedAddress {
            return SelectedAddress(parcel)
        }

        override fun newArray(size: Int): Array<SelectedAddress?> {
            return arrayOfNulls(size)
        }
    }
}
