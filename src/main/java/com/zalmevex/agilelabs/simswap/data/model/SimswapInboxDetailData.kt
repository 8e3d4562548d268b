/*
 * Pairs the shared request/response data with an inbox detail result and moves both through a
 * Parcel. writeToParcel writes each field as a 0/1 flag, followed by the nested value when it is
 * present. Creator reads the flags and values back in the same order, so any change on one side
 * must be made on the other.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SimswapInboxDetailData(
    var genericReqResData: GenericRequesResponsetData?,
    var result: InboxDetailData?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is written as a presence flag, then the value
        val genericReqResData = this.genericReqResData
        if (genericReqResData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            genericReqResData.writeToParcel(parcel, flags)
        }
        val result = this.result
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimswapInboxDetailData> {
        override fun createFromParcel(parcel: Parcel): SimswapInboxDetailData {
            // A flag of 0 yields null, and any nonzero flag means the nested value follows and is
            // read by its parcelize creator.
            return SimswapInboxDetailData(
                if (parcel.readInt() == 0) null else parcelableCreator<GenericRequesResponsetData>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<InboxDetailData>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SimswapInboxDetailData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapInboxDetailData> = Creator()
    }

}
