/*
 * Wraps a Data payload with a request id and a ResponseStatus so the whole feasibility reply can
 * be passed around as a Parcelable. Each nested object is written behind a 1/0 presence int and
 * handed to its own writeToParcel, with the request id string between them. createFromParcel reads
 * the fields back in that same order.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class FeasibilityResponse(
    val data: Data?,
    val requestId: String?,
    val responseStatus: ResponseStatus?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(requestId)
        responseStatus.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeasibilityResponse> {
        override fun createFromParcel(parcel: Parcel): FeasibilityResponse {
            // The Data flag and payload are read first because requestId only starts after every
            // value that Data wrote has been read.
            return FeasibilityResponse(
                parcel.readInt().takeIf { it != 0 }?.let { Data.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { ResponseStatus.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<FeasibilityResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeasibilityResponse> = Creator()
    }

}
