/*
 * Bundles request and response metadata, a Result page and a Status into one Parcelable value.
 * writeToParcel writes each part behind a 0 or 1 marker and lets that part write its own fields
 * into the same Parcel. The Parcel constructor reads a marker and, only when it is nonzero, passes
 * the Parcel to that part's creator. Each creator must consume exactly the bytes its part wrote so
 * that the next marker lines up.
 */
package com.zalmevex.reverification.enduserverification.model.inbox

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.reverification.enduserverification.model.Status

data class InboxCocpResponse(
    val genericReqResData: GenericReqResData? = null,
    val result: Result? = null,
    val status: Status? = null
):Parcelable {
    /**
     * The read order must stay genericReqResData, result, status to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GenericReqResData.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Result.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is written as a presence flag followed by its own fields
        if (genericReqResData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            genericReqResData.writeToParcel(parcel, flags)
        }
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxCocpResponse> {
        override fun createFromParcel(parcel: Parcel): InboxCocpResponse {
            return InboxCocpResponse(parcel)
        }

        override fun newArray(size: Int): Array<InboxCocpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
