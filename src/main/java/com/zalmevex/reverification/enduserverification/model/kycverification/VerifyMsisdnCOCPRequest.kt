/*
 * Carries an msisdn and a SIM number between Android components by implementing Parcelable by
 * hand. The Parcel constructor and writeToParcel must handle the two strings in the same order.
 */
package com.zalmevex.reverification.enduserverification.model.kycverification

import android.os.Parcel
import android.os.Parcelable

data class VerifyMsisdnCOCPRequest(
    val msisdn: String?,
    val simNumber: String?,
): Parcelable {
    /**
     * Reads msisdn and then simNumber, the order writeToParcel writes them, so swapping either
     * side would exchange the two values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(simNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMsisdnCOCPRequest> {
        override fun createFromParcel(parcel: Parcel): VerifyMsisdnCOCPRequest {
            return VerifyMsisdnCOCPRequest(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMsisdnCOCPRequest?> {
            return arrayOfNulls(size)
        }
    }
}
