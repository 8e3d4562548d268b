/*
 * Carries customer details as eight nullable strings, flags included, and lets Android pass them
 * between components as a Parcel by writing and reading the fields in one fixed order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class EkycCustomerDetails(

    var customerName: String? = null,
    var fatherName: String? = null,
    var dob: String? = null,
    var alternateNumber: String? = null,
    var isImageAvailable: String? = null,
    var isAadhaar: String? = null,
    var docNumber: String? = null,
    var isEkycVerified: String? = null
) : Parcelable {


    /**
     * Null fields survive the round trip, since readString returns null for them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(customerName)
        out.writeString(fatherName)
        out.writeString(dob)
        out.writeString(alternateNumber)
        out.writeString(isImageAvailable)
        out.writeString(isAadhaar)
        out.writeString(docNumber)
        out.writeString(isEkycVerified)

    }


    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EkycCustomerDetails> {

        /**
         * Reads positionally: the first string fills customerName and the eighth fills
         * isEkycVerified, so this must mirror the order in writeToParcel.
         */
        override fun createFromParcel(source: Parcel): EkycCustomerDetails = with(source) {
            EkycCustomerDetails(
                readString(), readString(), readString(), readString(),
                readString(), readString(), readString(), readString()
            )

        }

        override fun newArray(size: Int) = arrayOfNulls<EkycCustomerDetails?>(size = size)


    }
}
