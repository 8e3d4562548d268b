/*
 * Holds eight optional strings that Gson maps by their SerializedName keys and that can be passed
 * in an Android Parcel. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * both lists must change together.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericReqResData(
    @SerializedName("requestId")
    var requestId: String? = null,
    @SerializedName("requestTime")
    var requestTime: String? = null,
    @SerializedName("responseTime")
    var responseTime: String? = null,
    @SerializedName("appName")
    var appName: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("interactionId")
    var interactionId: String? = null,
    @SerializedName("lob")
    var lob: String? = null,
    @SerializedName("channel")
    var channel: String? = null
) : Parcelable {
    /**
     * Reads the strings by position, so a null written earlier reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(requestTime)
        parcel.writeString(responseTime)
        parcel.writeString(appName)
        parcel.writeString(appVersion)
        parcel.writeString(interactionId)
        parcel.writeString(lob)
        parcel.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static field Android uses to unparcel this class; newArray returns an
     * all-null array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<GenericReqResData> {
        override fun createFromParcel(parcel: Parcel): GenericReqResData {
            return GenericReqResData(parcel)
        }

        override fun newArray(size: Int): Array<GenericReqResData?> {
            return arrayOfNulls(size)
        }
    }

}
