/*
 * Wraps two optional nested Parcelables so they can travel together in one Parcel. Each one is
 * written as a presence flag, 1 or 0, followed by its own data only when the flag is 1.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SimswapUpdatePaymentData(
    var genericReqResData: GenericRequesResponsetData?,
    var result: SimswapPaymentResponse?

) : Parcelable {
    /**
     * Each readInt consumes one presence flag. On 1, the nested object's data follows at once and
     * is read with that type's creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<GenericRequesResponsetData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SimswapPaymentResponse.CREATOR.createFromParcel(parcel)
         ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null writes only the 0 flag with no payload, which the constructor turns back into
        // null.
        if (genericReqResData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            genericReqResData!!.writeToParcel(parcel, flags)
        }
        if (`result` == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimswapUpdatePaymentData> {
        override fun createFromParcel(parcel: Parcel): SimswapUpdatePaymentData {
            return SimswapUpdatePaymentData(parcel)
        }

        override fun newArray(size: Int): Array<SimswapUpdatePaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
