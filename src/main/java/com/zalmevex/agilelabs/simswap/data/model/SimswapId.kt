/*
 * Pairs an address type string with an optional nested transaction id. It parcels the string
 * first, then a 0/1 presence flag, then the nested object's own fields.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapId (


    var addressType: String? = null,


    var txnId: SimswapTxnId? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressType)
        if (txnId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            txnId!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SimswapId> {
        override fun createFromParcel(parcel: Parcel): SimswapId {
            // The string is read before the flag, so any change to the write order in
            // writeToParcel needs the same change here.
            return SimswapId(parcel.readString(),
                    if (parcel.readInt() == 0) null else SimswapTxnId.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SimswapId?> {
            return arrayOfNulls(size)
        }
    }

}
