/*
 * Holds one income entry whose fields are named for Gson and carries it between Android components
 * as a Parcelable. The parcel has no field names, so writeToParcel and the Parcel constructor must
 * handle id, key, value and type in the same order. CREATOR sends unparcelling to that
 * constructor.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IncomeList(
    @field:SerializedName("id") var id: Long? = null,
    @field:SerializedName("key") val key: String? = null,
    @field:SerializedName("value") val value: String? = null,
    @field:SerializedName("type") val type: String? = null
):Parcelable {
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        // presence marker before the nullable id
        id?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        writeString(key)
        writeString(value)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeList> = object : Parcelable.Creator<IncomeList> {
            override fun createFromParcel(source: Parcel): IncomeList = IncomeList(source)
            override fun newArray(size: Int): Array<IncomeList?> = arrayOfNulls(size)
        }
    }
}
