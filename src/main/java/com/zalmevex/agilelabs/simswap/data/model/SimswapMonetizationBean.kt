/*
 * Holds three transaction-related strings, bound to same-named JSON keys through Gson's
 * SerializedName, and makes them Parcelable so they can travel between Android components.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SimswapMonetizationBean(
    @SerializedName("mitraTransactionId")
    var mitraTransactionId:String ?=null,
    @SerializedName("lapuTransactionId")
    var lapuTransactionId:String ?= null,
    @SerializedName("moneyToBeDeducted")
    var moneyToBeDeducted:String?=null
    ):Parcelable
{
    // Reads the three strings in the exact order writeToParcel writes them; swapping either side
    // would silently move values into the wrong fields.
    constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mitraTransactionId)
        parcel.writeString(lapuTransactionId)
        parcel.writeString(moneyToBeDeducted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimswapMonetizationBean> {
        override fun createFromParcel(parcel: Parcel): SimswapMonetizationBean {
            return SimswapMonetizationBean(parcel)
        }

        override fun newArray(size: Int): Array<SimswapMonetizationBean?> {
            return arrayOfNulls(size)
        }
    }
}
