/*
 * Carries eight nullable text fields and moves them through an Android Parcel. writeToParcel
 * writes them as strings in declaration order, and the Parcel constructor reads them back in that
 * same order. InboxCocpResponse calls CREATOR directly to rebuild its nested copy from the shared
 * Parcel.
 */
package com.zalmevex.reverification.enduserverification.model.inbox

import android.os.Parcel
import android.os.Parcelable

data class GenericReqResData(
    val appName: String? = null,
    val appVersion: String? = null,
    val channel: String? = null,
    val interactionId: String? = null,
    val lob: String? = null,
    val requestId: String? = null,
    val requestTime: String? = null,
    val responseTime: String? = null,
):Parcelable {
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

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor.
     * Otherwise later reads pick up the wrong strings, including in any parent that embeds this
     * object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(appVersion)
        parcel.writeString(channel)
        parcel.writeString(interactionId)
        parcel.writeString(lob)
        parcel.writeString(requestId)
        parcel.writeString(requestTime)
        parcel.writeString(responseTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericReqResData> {
        override fun createFromParcel(parcel: Parcel): GenericReqResData {
            return GenericReqResData(parcel)
        }

        override fun newArray(size: Int): Array<GenericReqResData?> {
            return arrayOfNulls(size)
        }
    }
}
