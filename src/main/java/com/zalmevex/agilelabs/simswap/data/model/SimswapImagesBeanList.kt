/*
 * Holds one image entry (a type, an optional SimswapTxnId and raw bytes) and copies it through a
 * Parcel. Creator reads the fields in the order writeToParcel writes them, so both must change
 * together.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapImagesBeanList(
    var imageType: String? = null,
    var txnId: SimswapTxnId? = null,
    var imageValue: ByteArray
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageType)
        // presence flag, then the nested value
        val txnId = this.txnId
        if (txnId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            txnId.writeToParcel(parcel, flags)
        }
        parcel.writeByteArray(imageValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimswapImagesBeanList> {
        /**
         * The byte array is asserted non-null because writeToParcel always writes the non-null
         * imageValue.
         */
        override fun createFromParcel(parcel: Parcel): SimswapImagesBeanList {
            return SimswapImagesBeanList(
                parcel.readString(),
                if (parcel.readInt() == 0) null else SimswapTxnId.CREATOR.createFromParcel(parcel),
                parcel.createByteArray()!!
            )
        }

        override fun newArray(size: Int): Array<SimswapImagesBeanList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapImagesBeanList> = Creator()
    }

}
