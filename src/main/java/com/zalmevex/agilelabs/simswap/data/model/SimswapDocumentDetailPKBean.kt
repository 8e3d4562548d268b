/*
 * Wraps a single nullable imageType string and makes it Parcelable. That string is written on its
 * own and read back in CREATOR, and a null imageType comes back as null.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Document detail pk bean
 */
data class SimswapDocumentDetailPKBean(
    var imageType: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapDocumentDetailPKBean> =
            object : Parcelable.Creator<SimswapDocumentDetailPKBean> {
                override fun createFromParcel(parcel: Parcel): SimswapDocumentDetailPKBean {
                    return SimswapDocumentDetailPKBean(parcel.readString())
                }

                // Gives an all-null array of the given size, which callers fill when they read a
                // typed array of these beans.
                override fun newArray(size: Int): Array<SimswapDocumentDetailPKBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
