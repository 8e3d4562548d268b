/*
 * Holds twelve nullable strings for a request, given JSON names through Gson's SerializedName, and
 * lets the object travel inside an Android Parcel. writeToParcel writes all twelve strings in
 * constructor order. CREATOR.createFromParcel reads them back by position into the same
 * constructor, so the two lists must always stay in the same order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ESimSimswapRequest(
    @SerializedName("custCircleName")
    var custCircleName: String? = null,

    @SerializedName("eidNumber")
    var eidNumber: String? = null,

    @SerializedName("appName")
    var appName: String? = null,

    @SerializedName("interactionId")
    var interactionId: String? = null,

    @SerializedName("requestDateTime")
    var requestDateTime: String? = null,

    @SerializedName("uniqueId")
    var uniqueId: String? = null,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("lob")
    var lob: String? = null,

    @SerializedName("circleId")
    var circleId: String? = null,

    @SerializedName("channel")
    var channel: String? = null,

    @SerializedName("appVersion")
    var appVersion: String? = null,

    @SerializedName("source")
    var source: String? = null
) : Parcelable {

    /**
     * writeString also accepts null, so unset fields survive the round trip and come back as null
     * from readString. Adding, removing or moving a field here without the same change in
     * createFromParcel shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custCircleName)
        parcel.writeString(eidNumber)
        parcel.writeString(appName)
        parcel.writeString(interactionId)
        parcel.writeString(requestDateTime)
        parcel.writeString(uniqueId)
        parcel.writeString(msisdn)
        parcel.writeString(lob)
        parcel.writeString(circleId)
        parcel.writeString(channel)
        parcel.writeString(appVersion)
        parcel.writeString(source)
    }

    /**
     * Zero declares that no file descriptors are written; only plain strings go into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ESimSimswapRequest> {
        override fun createFromParcel(parcel: Parcel): ESimSimswapRequest {
            // Arguments are positional, so the twelfth readString lands in source, matching the
            // last writeString.
            return ESimSimswapRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array for the framework to fill; for example, size 3 gives three
         * null slots.
         */
        override fun newArray(size: Int): Array<ESimSimswapRequest?> {
            return arrayOfNulls(size)
        }
    }
}
