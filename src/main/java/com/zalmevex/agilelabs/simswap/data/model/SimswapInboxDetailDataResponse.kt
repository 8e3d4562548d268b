/*
 * Holds an inbox detail result and the shared request/response data as a SimswapBaseResponse that
 * can also go through a Parcel. writeToParcel writes only the two constructor properties, each as
 * a 0/1 flag followed by the value when present. Creator reads them back in that order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SimswapInboxDetailDataResponse(
    var genericReqResData: GenericRequesResponsetData?,
    var result: InboxDetailData?
) : SimswapBaseResponse(), Parcelable {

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

    class Creator : Parcelable.Creator<SimswapInboxDetailDataResponse> {
        override fun createFromParcel(parcel: Parcel): SimswapInboxDetailDataResponse {
            // A flag of 0 gives null; otherwise the value is read with its parcelize creator, so
            // the read order must match writeToParcel exactly.
            return SimswapInboxDetailDataResponse(
                if (parcel.readInt() == 0) null else parcelableCreator<GenericRequesResponsetData>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<InboxDetailData>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SimswapInboxDetailDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR the static field that Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapInboxDetailDataResponse> = Creator()
    }

}
