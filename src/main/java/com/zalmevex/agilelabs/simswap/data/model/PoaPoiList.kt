/*
 * Describes one list entry with an id, a name, an issuing authority, two scan options, a poi flag
 * and length bounds. Gson fills it from JSON through the serialized names, and it moves between
 * Android components as a Parcelable. Fields not present in the JSON keep their defaults.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PoaPoiList(
    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("issueAuthority")
    val issueAuthority: String? = null,

    @field:SerializedName("scannable")
    val scannable: Boolean = false,

    @field:SerializedName("ocrScannable")
    val ocrScannable: Boolean = false,

    @field:SerializedName("poi")
    var poi: Boolean = false,

    @field:SerializedName("maxLength")
    val maxLength: Int = 0,

    @field:SerializedName("minLength")
    val minLength: Int = 0

) :Parcelable{

    /**
     * Reads in the exact order writeToParcel writes: three strings, three booleans stored as ints,
     * then maxLength before minLength. Swapping the two int reads would swap the bounds with no
     * error raised.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt())

    /**
     * Each boolean goes out as 1 or 0, and the constructor turns any nonzero back into true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(issueAuthority)
        parcel.writeInt(if (scannable) 1 else 0)
        parcel.writeInt(if (ocrScannable) 1 else 0)
        parcel.writeInt(if (poi) 1 else 0)
        parcel.writeInt(maxLength)
        parcel.writeInt(minLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild entries from a parcel. newArray returns null slots.
     */
    companion object CREATOR : Parcelable.Creator<PoaPoiList> {
        override fun createFromParcel(parcel: Parcel): PoaPoiList {
            return PoaPoiList(parcel)
        }

        override fun newArray(size: Int): Array<PoaPoiList?> {
            return arrayOfNulls(size)
        }
    }
}
