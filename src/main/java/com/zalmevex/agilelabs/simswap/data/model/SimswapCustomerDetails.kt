/*
 * Holds a customer's SIM swap details, including swap history and whether recreation is possible,
 * and makes them Parcelable so they can be passed between Android components. The Parcel
 * constructor reads by position, so its argument order must mirror writeToParcel exactly: eight
 * strings, matchFound, seven strings, then recreationPossible. Adding or reordering a property
 * means changing both together, or every later field is read from the wrong slot.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapCustomerDetails(
    var simNumber:String? = null,
    var hlrNo: String? = null,
    var customerName:String?=null,
    var fatherName:String?=null,
    var cafNumber : String?=null,
    var dateOfBirth : String? = null,
    var activationType : String? = null,
    var productType : String?= null,
    var matchFound : Boolean = false,
    var circleName : String? = null,
    var simSwapReason: String? = "Lost",
    var email:String? = null,
    var alternateNumber:String? =null,
    var lastSimswapDate:String?=null,
    var noOfSimswaps:String?=null,
    var lastSimswapStatus:String?=null,
    var recreationPossible : Boolean = false
) : Parcelable {
    /**
     * Values come straight from the parcel, so defaults such as "Lost" for simSwapReason never
     * apply here; a null written for that field reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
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
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(simNumber)
        parcel.writeString(hlrNo)
        parcel.writeString(customerName)
        parcel.writeString(fatherName)
        parcel.writeString(cafNumber)
        parcel.writeString(dateOfBirth)
        parcel.writeString(activationType)
        parcel.writeString(productType)
        // With matchFound = true this writes 1, and the ninth read in the Parcel constructor turns
        // it back into true.
        parcel.writeInt(if (matchFound) 1 else 0)
        parcel.writeString(circleName)
        parcel.writeString(simSwapReason)
        parcel.writeString(email)
        parcel.writeString(alternateNumber)
        parcel.writeString(lastSimswapDate)
        parcel.writeString(noOfSimswaps)
        parcel.writeString(lastSimswapStatus)
        parcel.writeInt(if (recreationPossible) 1 else 0)
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimswapCustomerDetails> {
        override fun createFromParcel(parcel: Parcel): SimswapCustomerDetails {
            return SimswapCustomerDetails(parcel)
        }

        override fun newArray(size: Int): Array<SimswapCustomerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
