/*
 * Holds customer details returned for an msisdn check and moves them between Android components
 * through a hand-written Parcelable. Four strings go first, then the nullable Boolean as one or
 * two ints. Every field written here must be read back by the Parcel constructor in the same order
 * and with the same count.
 */
package com.zalmevex.reverification.enduserverification.model.kycverification

import android.os.Parcel
import android.os.Parcelable

data class VerifyMsisdnCOCPResponse(
    val companyName: String?,
    val custCircleCode: String?,
    val customerName: String?,
    val email: String?,
    val isUpcExpired: Boolean?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Field order here must match the Parcel constructor exactly, because a Parcel stores values
     * by position and not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(custCircleCode)
        parcel.writeString(customerName)
        parcel.writeString(email)
        // presence flag, then the value itself
        if (isUpcExpired == null) {
            parcel.writeInt(0)
        } else {
            // true writes 1 then 1 and false writes 1 then 0, while null writes only 0, so the
            // reader reads the second int only after it sees a nonzero flag.
            parcel.writeInt(1)
            parcel.writeInt(if (isUpcExpired) 1 else 0)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMsisdnCOCPResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyMsisdnCOCPResponse {
            return VerifyMsisdnCOCPResponse(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMsisdnCOCPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
