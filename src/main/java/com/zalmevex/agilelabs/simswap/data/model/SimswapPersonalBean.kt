/*
 * Holds the personal, identity-document and reference details for a SIM swap as one mutable data
 * object, and lets it travel between Android components as a Parcelable. writeToParcel flattens
 * every property into a Parcel in constructor order. The nested Creator rebuilds the object by
 * reading the values back in that same order and passing them as positional constructor arguments.
 * The CREATOR field hands that Creator to the framework. Any property that is added, removed or
 * reordered has to change in the constructor, in writeToParcel and in createFromParcel together.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var with a default, so an empty instance can be created and filled in step
 * by step. Most properties default to null, but otherReferenceNumbers starts as an empty list,
 * poiNumber as an empty string and sameAddress as false. The data class equals, hashCode and copy
 * cover every property.
 */
data class SimswapPersonalBean(
    var country: String? = null,
    var nationality: String? = null,
    var lastName: String? = null,
    var relation: String? = null,
    var existingNumCount: String? = null,
    var middleName: String? = null,
    var fatherMiddleName: String? = null,
    var fatherLastName: String? = null,
    var title: String? = null,
    var email: String? = null,
    var dob: String? = null,
    var age: String? = null,
    var fatherFirstName: String? = null,
    var gender: String? = null,
    var adharNumber: String? = null,
    var alternateNumber: String? = null,
    var firstName: String? = null,
    var txnId: SimswapTxnId? = null,
    var existingOperator: String? = null,
    var referenceName: String? = null,
    var referenceAddress: String? = null,
    var referenceNumber: String? = null,
    var otherReferenceNumbers: MutableList<String> = mutableListOf<String>(),
    var callingPartyNumber: String? = null,
    var poiPlace: String? = null,
    var poiIssueDate: String? = null,
    var poiIssueAuthority: String? = null,
    var poiType: String? = null,
    var poiNumber: String ="",
    var poiExpiryDate: String? = null,
    var poaPlace: String? = null,
    var poaIssueDate: String? = null,
    var poaIssueAuthority: String? = null,
    var poaType: String? = null,
    var poaNumber: String? = null,
    var poaExpiryDate: String? = null,
    var profession: String? = null,
    var homeContact: String? = null,
    var businessContact: String? = null,
    var mobileContact: String? = null,
    var sameAddress: Boolean? = false
) : Parcelable {

    // The Parcel holds no field names, so values are told apart only by position. The order of
    // writes here must stay the same as the order of reads in Creator.createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(nationality)
        parcel.writeString(lastName)
        parcel.writeString(relation)
        parcel.writeString(existingNumCount)
        parcel.writeString(middleName)
        parcel.writeString(fatherMiddleName)
        parcel.writeString(fatherLastName)
        parcel.writeString(title)
        parcel.writeString(email)
        parcel.writeString(dob)
        parcel.writeString(age)
        parcel.writeString(fatherFirstName)
        parcel.writeString(gender)
        parcel.writeString(adharNumber)
        parcel.writeString(alternateNumber)
        parcel.writeString(firstName)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val txnId = this.txnId
        // SimswapTxnId writes its own fields after the flag, using the same flags. On the reading
        // side, SimswapTxnId.CREATOR must consume exactly what this call wrote, or every later
        // field shifts.
        if (txnId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            txnId.writeToParcel(parcel, flags)
        }
        parcel.writeString(existingOperator)
        parcel.writeString(referenceName)
        parcel.writeString(referenceAddress)
        parcel.writeString(referenceNumber)
        // The list property can never be null, so a list is always written. createFromParcel
        // depends on this when it asserts createStringArrayList() is non-null.
        parcel.writeStringList(otherReferenceNumbers)
        parcel.writeString(callingPartyNumber)
        parcel.writeString(poiPlace)
        parcel.writeString(poiIssueDate)
        parcel.writeString(poiIssueAuthority)
        parcel.writeString(poiType)
        // poiNumber is the only non-null String here. The reader asserts non-null with !!, which
        // holds as long as this write stays in place.
        parcel.writeString(poiNumber)
        parcel.writeString(poiExpiryDate)
        parcel.writeString(poaPlace)
        parcel.writeString(poaIssueDate)
        parcel.writeString(poaIssueAuthority)
        parcel.writeString(poaType)
        parcel.writeString(poaNumber)
        parcel.writeString(poaExpiryDate)
        parcel.writeString(profession)
        parcel.writeString(homeContact)
        parcel.writeString(businessContact)
        parcel.writeString(mobileContact)
        // The property is copied into a local val so the null check can smart-cast it, because a
        // var property cannot be smart-cast.
        val sameAddress = this.sameAddress
        if (sameAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean is stored as one or two ints: null becomes 0, true becomes 1 then
            // 1, and false becomes 1 then 0.
            parcel.writeInt(if (sameAddress) 1 else 0)
        }
    }

    // Returning 0 means no special contents such as file descriptors are reported.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimswapPersonalBean> {
        /**
         * In each conditional argument the presence int is read first. When that int is 0, nothing
         * else is read for that property, which matches the single int the writer emits for null.
         */
        override fun createFromParcel(parcel: Parcel): SimswapPersonalBean {
            return SimswapPersonalBean(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SimswapTxnId.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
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
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * The framework fills these slots later, so they start out null.
         */
        override fun newArray(size: Int): Array<SimswapPersonalBean?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField makes CREATOR a plain static field on the class, which is where the Android
    // Parcelable machinery looks for it by name.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapPersonalBean> = Creator()
    }
}
