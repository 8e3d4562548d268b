/*
 * Holds three nullable strings from a response result, with JSON names set through Gson, and
 * copies them through a Parcel.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ESimSimswapResult(
    @SerializedName("iccid")
    var iccid: String? = null,

    @SerializedName("uniqueId")
    var uniqueId: String? = null,

    @SerializedName("responseDateTime")
    var responseDateTime: String? = null
): Parcelable {

    /**
     * The order iccid, uniqueId, responseDateTime must match the three readString calls in
     * createFromParcel, which fill the constructor by position. ESimSimswapResponse calls both
     * methods directly after its presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iccid)
        parcel.writeString(uniqueId)
        parcel.writeString(responseDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ESimSimswapResult> {
        override fun createFromParcel(parcel: Parcel): ESimSimswapResult {
            return ESimSimswapResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ESimSimswapResult?> {
            return arrayOfNulls(size)
        }
    }
}
