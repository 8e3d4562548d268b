/*
 * Carries the P2P flag, consent text and dialogue message, and parcels the flag first and then the
 * two strings. The constructor reads them back in that same order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class P2pResponseDetails
    (
    var p2pFlag: Boolean? = false,
    var p2pPosConsent: String? = null,
    var p2pDialogueMessage: String? = null
) : Parcelable
{

    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        p2pFlag?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        writeString(p2pPosConsent)
        writeString(p2pDialogueMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<P2pResponseDetails> = object : Parcelable.Creator<P2pResponseDetails> {
            override fun createFromParcel(source: Parcel): P2pResponseDetails = P2pResponseDetails(source)
            override fun newArray(size: Int): Array<P2pResponseDetails?> = arrayOfNulls(size)
        }
    }
}
