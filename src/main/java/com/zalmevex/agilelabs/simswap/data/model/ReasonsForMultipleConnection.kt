/*
 * Holds one reason entry with a numeric id plus key, value and type strings. Gson fills it from
 * the annotated JSON names, and Android passes it between components as a Parcelable. The int id
 * defaults to 0 and the strings default to null.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonsForMultipleConnection(

    @field:SerializedName("id")
    val id: Int = 0,

    @field:SerializedName("key")
    val key: String? = null,

    @field:SerializedName("value")
    val value: String? = null,

    @field:SerializedName("type")
    val type: String? = null

) :Parcelable{
    /**
     * Reads the id first and then the three strings in order, mirroring writeToParcel, so the
     * string order must stay in step on both sides.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
        )

    /**
     * Any null string is written as null and comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(type)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild entries from a parcel, and newArray supplies arrays of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<ReasonsForMultipleConnection> {
        override fun createFromParcel(parcel: Parcel): ReasonsForMultipleConnection {
            return ReasonsForMultipleConnection(parcel)
        }

        override fun newArray(size: Int): Array<ReasonsForMultipleConnection?> {
            return arrayOfNulls(size)
        }
    }
}
