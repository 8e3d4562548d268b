/*
 * Holds the four string identifiers of a face-match request. Gson maps each property to the JSON
 * key named in its SerializedName annotation, and the Parcelable methods copy the same four
 * strings in declaration order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SimswapFaceMatchRequest  (


    @SerializedName("interactionId")
    var interactionId: String? = null,

    @SerializedName("compareImageType")
    var compareImageType: String? = null,

    @SerializedName("compareWithImageType")
    var compareWithImageType: String? = null,

    @SerializedName("compareWithImageTxnId")
    var compareWithImageTxnId: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel strings carry no names, so this order must match the argument order in
        // createFromParcel; swapping two lines would silently exchange their values.
        parcel.writeString(interactionId)
        parcel.writeString(compareImageType)
        parcel.writeString(compareWithImageType)
        parcel.writeString(compareWithImageTxnId)
    }

    companion object CREATOR : Parcelable.Creator<SimswapFaceMatchRequest> {
        override fun createFromParcel(parcel: Parcel): SimswapFaceMatchRequest {
            return SimswapFaceMatchRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SimswapFaceMatchRequest?> {
            return arrayOfNulls(size)
        }
    }

}
