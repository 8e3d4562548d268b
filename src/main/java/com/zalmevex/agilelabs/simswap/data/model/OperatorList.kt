/*
 * Holds operator details whose fields are named for Gson and parcels them as four strings.
 * writeString and readString carry nulls themselves, so no presence markers are needed. The
 * constructor must still read operatorId, operatorName, previousOperatorName and upcPrefix in the
 * order writeToParcel writes them.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OperatorList( @field:SerializedName("operatorId") var operatorId: String? = null,
                              @field:SerializedName("operatorName") val operatorName: String? = null,
                              @field:SerializedName("previousOperatorName") val previousOperatorName: String? = null,
                              @field:SerializedName("upcPrefix") val upcPrefix: String? = null) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeString(operatorId)
        writeString(operatorName)
        writeString(previousOperatorName)
        writeString(upcPrefix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatorList> = object : Parcelable.Creator<OperatorList> {
            override fun createFromParcel(source: Parcel): OperatorList = OperatorList(source)
            // Returns the empty typed array that the Parcelable contract asks for when an array of
            // these is read.
            override fun newArray(size: Int): Array<OperatorList?> = arrayOfNulls(size)
        }
    }
}
