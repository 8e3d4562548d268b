/*
 * Describes a payment mode with its display text and two nullable flags, and passes it through a
 * Parcel. The Parcel constructor reads the three strings, then the flags, in exactly the order
 * writeToParcel writes them.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class InstrumentsData(
    var paymentMode: String?,
    var displayName: String?,
    var description: String?,
    var visible: Boolean?,
    var enable: Boolean?
) : Parcelable
{
    constructor(source: Parcel) : this(
        source.readString(), source.readString(), source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeTo: Parcel, flags: Int) =
        with(writeTo) {
            writeString(paymentMode)
            writeString(displayName)
            writeString(description)
            visible?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            enable?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstrumentsData> = object : Parcelable.Creator<InstrumentsData> {
            override fun createFromParcel(source: Parcel): InstrumentsData = InstrumentsData(source)
            override fun newArray(size: Int): Array<InstrumentsData?> = arrayOfNulls(size)
        }
    }
}
