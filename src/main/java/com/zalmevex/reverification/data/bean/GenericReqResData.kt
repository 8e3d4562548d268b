/*
 * Carries msisdn, interactionId, lob and channel strings, serialized by Gson under the same JSON
 * keys and Parcelable for passing through Android Parcels. writeToParcel emits the four fields in
 * declaration order and the Creator reads them back in that order, so adding a field means
 * updating both.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericReqResData(
        @SerializedName("msisdn")
        var msisdn: String? = null,
        @SerializedName("interactionId")
        var interactionId: String? = null,
        @SerializedName("lob")
        var lob: String? = null,
        @SerializedName("channel")
        var channel: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msisdn)
        out.writeString(interactionId)
        out.writeString(lob)
        out.writeString(channel)
    }

    class Creator : Parcelable.Creator<GenericReqResData> {
        override fun createFromParcel(source: Parcel) =
                GenericReqResData(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )

        override fun newArray(size: Int): Array<GenericReqResData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericReqResData> = Creator()
    }
}
