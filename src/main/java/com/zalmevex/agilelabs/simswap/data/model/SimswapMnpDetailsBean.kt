/*
 * Carries number-portability details (UPC code and date, previous operator and circle, product, a
 * transaction id) between Android components by flattening them into a Parcel. writeToParcel and
 * the Parcel constructor must handle the nine fields in exactly the same order, since a Parcel
 * stores no field names, and CREATOR is what Android calls to rebuild the object.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapMnpDetailsBean(
    var upcGeneratedDate:String?= null,
    var upcCode:String?= null,
    var previousOperatorName:String?= null,
    var existingProduct:String?= null,
    var previousCircle:String?= null,
    var isPostpaidBillAttached:Boolean?= false,
    var txnId:SimswapTxnId?= null,
    var previousOperatorId:String?= null,
    var previousCircleCode:String?= null): Parcelable{
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else SimswapTxnId.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString()
) {
}

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(upcGeneratedDate)
    parcel.writeString(upcCode)
    parcel.writeString(previousOperatorName)
    parcel.writeString(existingProduct)
    parcel.writeString(previousCircle)
    // A nullable Boolean takes a presence int and, only when present, a value int: null writes
    // just 0, false writes 1 then 0, and true writes 1 then 1.
    parcel.writeInt(if(isPostpaidBillAttached == null) 0 else 1)
    isPostpaidBillAttached?.let {
      parcel.writeInt(if(it) 1 else 0)
    }
    parcel.writeInt(if(txnId == null) 0 else 1)
    txnId?.writeToParcel(parcel,flags)
    parcel.writeString(previousOperatorId)
    parcel.writeString(previousCircleCode)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SimswapMnpDetailsBean> {
    override fun createFromParcel(parcel: Parcel): SimswapMnpDetailsBean {
      return SimswapMnpDetailsBean(parcel)
    }

    override fun newArray(size: Int): Array<SimswapMnpDetailsBean?> {
      return arrayOfNulls(size)
    }
  }
}
