/*
 * Parcels the customer-profile result, made of two declaration strings and an optional
 * SimswapCustomerDetailsBean, so it can be written to and rebuilt from a Parcel. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapCustomerProfileNonAadhaarResult(
    var posDeclaration: String? = null,
    val customerDeclaration: String? = null,
    var customerDetails: SimswapCustomerDetailsBean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(posDeclaration)
        writeString(customerDeclaration)
        // A lone 0 marks a null customerDetails. A 1 means the nested bean's fields follow, and
        // they are read back through its CREATOR.
        writeInt(customerDetails?.let { 1 } ?: 0)
        customerDetails?.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapCustomerProfileNonAadhaarResult> = object :
            Parcelable.Creator<SimswapCustomerProfileNonAadhaarResult> {
            override fun createFromParcel(source: Parcel): SimswapCustomerProfileNonAadhaarResult =
                SimswapCustomerProfileNonAadhaarResult(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else SimswapCustomerDetailsBean.CREATOR.createFromParcel(source)
                )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<SimswapCustomerProfileNonAadhaarResult?> =
                arrayOfNulls(size)
        }
    }

}
