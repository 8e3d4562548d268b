/*
 * Holds an optional nested key bean and an image URL, and moves both through a Parcel in a fixed
 * order: a presence flag, then the nested fields, then the URL.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapDocumentDetails (
    var id: SimswapDocumentDetailPKBean? = null,
    var imageUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 int tells the reader whether nested bean data follows, so a null id takes up only
        // the flag.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            id!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<SimswapDocumentDetails> {
        override fun createFromParcel(parcel: Parcel): SimswapDocumentDetails {
            return SimswapDocumentDetails(
                if (parcel.readInt() == 0) {
                    null
                } else SimswapDocumentDetailPKBean.CREATOR.createFromParcel(parcel), parcel.readString())
        }

        override fun newArray(size: Int): Array<SimswapDocumentDetails?> {
            return arrayOfNulls(size)
        }
    }

}
