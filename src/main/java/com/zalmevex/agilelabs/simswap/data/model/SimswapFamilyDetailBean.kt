/*
 * Holds one family member's contact record as six nullable strings plus a Long. It moves through a
 * Parcel by writing the Long first and then the strings in declaration order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapFamilyDetailBean (


    var serialVersionUID: Long = 0,


    var id: String? = null,


    var txnId: String? = null,


    var name: String? = null,


    var mobileNumber: String? = null,


    var relation: String? = null,


    var operator: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serialVersionUID)
        parcel.writeString(id)
        parcel.writeString(txnId)
        parcel.writeString(name)
        parcel.writeString(mobileNumber)
        parcel.writeString(relation)
        parcel.writeString(operator)
    }

    companion object CREATOR : Parcelable.Creator<SimswapFamilyDetailBean> {
        override fun createFromParcel(parcel: Parcel): SimswapFamilyDetailBean {
            // readLong comes first to mirror writeToParcel, and the six strings follow in the same
            // order as the constructor parameters.
            return SimswapFamilyDetailBean(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SimswapFamilyDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
