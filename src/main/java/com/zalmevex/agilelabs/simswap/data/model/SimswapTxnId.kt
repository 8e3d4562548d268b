/*
 * Carries one record's values, nineteen nullable strings and one boolean, so Android can pass it
 * between components through a Parcel. writeToParcel writes the properties in a fixed order, and
 * the Parcel constructor reads them back by position in that same order, so the two lists must
 * stay aligned. The platform uses the CREATOR companion to rebuild instances and arrays from a
 * Parcel.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapTxnId(
    var myPlanSelectionDate: String? = null,
    var posAgentName: String? = null,
    var customerType: String? = null,
    var selectedMSISDN: String? = null,
    var custDecCode: String? = null,
    var connectionType: String? = null,
    var fieldAgent: String? = null,
    var isAadhaar: Boolean = false,
    var myPlanId: String? = null,
    var posDateTime: String? = null,
    var simNumber: String? = null,
    var custAuthCode: String? = null,
    var productType: String? = null,
    var planType: String? = null,
    var custDecDateTime: String? = null,
    var imsiNumber: String? = null,
    var custAuthDateTime: String? = null,
    var numberSelectionDate: String? = null,
    var posAadharNumber: String? = null,
    var posResponseCode: String? = null
) : Parcelable {
    /**
     * Values are read by position, not by name. Adding, removing or reordering a property requires
     * the same change in writeToParcel, or every later field is filled with a shifted value. The
     * eighth read is an int, where 0 gives false and any other value gives true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(myPlanSelectionDate)
        parcel.writeString(posAgentName)
        parcel.writeString(customerType)
        parcel.writeString(selectedMSISDN)
        parcel.writeString(custDecCode)
        parcel.writeString(connectionType)
        parcel.writeString(fieldAgent)
        // isAadhaar is stored as 1 or 0 so the constructor's readInt() != 0 restores it, for
        // example true → 1 → true.
        parcel.writeInt(if (isAadhaar) 1 else 0)
        parcel.writeString(myPlanId)
        parcel.writeString(posDateTime)
        parcel.writeString(simNumber)
        parcel.writeString(custAuthCode)
        parcel.writeString(productType)
        parcel.writeString(planType)
        parcel.writeString(custDecDateTime)
        parcel.writeString(imsiNumber)
        parcel.writeString(custAuthDateTime)
        parcel.writeString(numberSelectionDate)
        parcel.writeString(posAadharNumber)
        parcel.writeString(posResponseCode)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static member named CREATOR to unmarshal Parcelable types.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    companion object CREATOR : Parcelable.Creator<SimswapTxnId> {
        override fun createFromParcel(parcel: Parcel): SimswapTxnId {
            return SimswapTxnId(parcel)
        }

        override fun newArray(size: Int): Array<SimswapTxnId?> {
            return arrayOfNulls(size)
        }
    }
}
