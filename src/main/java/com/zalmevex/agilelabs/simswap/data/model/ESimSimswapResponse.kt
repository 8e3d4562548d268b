/*
 * Wraps a response's error, status and result, extends ResponseData, and can be written to and
 * rebuilt from a Parcel. writeToParcel and createFromParcel share one layout: first the error as a
 * Parcelable, then, for status and for result, a 1 or 0 presence flag followed by that object's
 * own fields when it is present.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.ResponseData

data class ESimSimswapResponse(

    @SerializedName("error")
    var error: ErrorBean? = null,

    @SerializedName("status")
    var status: Status?,

    @SerializedName("result")
    var result: ESimSimswapResult?

) : ResponseData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(error, flags)

        // Status and result are nullable, so the flag tells the reader whether fields follow. For
        // a null result only 0 is written, and the reader reads nothing after it.
        status?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        result?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ESimSimswapResponse> {
        override fun createFromParcel(parcel: Parcel): ESimSimswapResponse {
            return ESimSimswapResponse(
                parcel.readParcelable(ESimSimswapResponse::class.java.classLoader),
                parcel.let {
                    if (it.readInt() == 0) null else Status.CREATOR.createFromParcel(it)
                },
                parcel.let {
                    if (it.readInt() == 0) null else ESimSimswapResult.createFromParcel(it)
                }
            )
        }

        override fun newArray(size: Int): Array<ESimSimswapResponse?> {
            return arrayOfNulls(size)
        }
    }
}
