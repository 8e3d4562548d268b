/*
 * Booster implements Parcelable by hand: the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds instances through that constructor. The
 * three non-null strings group, packType and mbcGroup fall back to empty when read as null.
 * selected and mandatory travel as single bytes, so the app-set state survives being passed
 * between screens.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * One booster (add-on pack) of a plan, as the booster and free add-on APIs return it and as the
 * cart keeps it in planDetails["boosters"]. selected and mandatory are set by the app, not the
 * server: a booster whose mandatoryFlag is "Y" is marked both selected and mandatory.
 */
data class Booster(
    val itemId: String? = null,
    val price: String? = null,
    val group: String = "",
    val itemCode: String? = null,
    val name: String? = null,
    val packType: String = "",
    val itemType: String? = null,
    val maxAllocation: Int = 0,
    val pricePoint: Int = 0,
    val dispPackType: String? = null,
    val vasChargeVal: String? = null,
    val dispUnit: Int = 0,
    val dispScale: String? = null,
    val dispName: String? = null,
    val exclusionList: List<String>? = null,
    val mandatoryFlag: String? = null,
    val boosterFreebieFlag: String? = null,
    val mbcGroup: String = "",
    val pricePlan: String? = null,
    val mbcFlag: String? = null,
    val productLineType: String? = null,
    var selected: Boolean = false,
    var mandatory: Boolean = false
) : Parcelable {

    /** Reads the fields in the order writeToParcel writes them. */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Adding, removing or reordering a field here requires the same change at the same position in
     * the Parcel constructor, or every later field is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(price)
        parcel.writeString(group)
        parcel.writeString(itemCode)
        parcel.writeString(name)
        parcel.writeString(packType)
        parcel.writeString(itemType)
        parcel.writeInt(maxAllocation)
        parcel.writeInt(pricePoint)
        parcel.writeString(dispPackType)
        parcel.writeString(vasChargeVal)
        parcel.writeInt(dispUnit)
        parcel.writeString(dispScale)
        parcel.writeString(dispName)
        // A null list is written as a null marker, and createStringArrayList reads it back as null
        // rather than as an empty list.
        parcel.writeStringList(exclusionList)
        parcel.writeString(mandatoryFlag)
        parcel.writeString(boosterFreebieFlag)
        parcel.writeString(mbcGroup)
        parcel.writeString(pricePlan)
        parcel.writeString(mbcFlag)
        parcel.writeString(productLineType)
        // Booleans are written as 1 or 0 and read back as true for any nonzero byte.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (mandatory) 1 else 0)
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin emits a static CREATOR field, which is where
     * the platform looks to rebuild a Booster from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Booster> {
        override fun createFromParcel(parcel: Parcel): Booster {
            return Booster(parcel)
        }

        /**
         * The platform fills the returned array itself; its entries start out null.
         */
        override fun newArray(size: Int): Array<Booster?> {
            return arrayOfNulls(size)
        }
    }
}
