/*
 * Holds a person's identity, contact and income details as nullable strings and makes them
 * Parcelable, so they can travel between Android components in a Parcel. writeToParcel flattens
 * the nineteen fields in constructor order, and the nested Creator, published as the static
 * CREATOR field, rebuilds an instance by reading them back in that same order.
 */
package com.zalmevex.reverification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PersonalBean(
    var country: String? = null,
    var nationality: String? = null,
    var lastName: String? = null,
    var relation: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var fatherFirstName: String? = null,
    var fatherMiddleName: String? = null,
    var fatherLastName: String? = null,
    var title: String? = null,
    var email: String? = null,
    var dob: String? = null,
    var age: String? = null,
    var gender: String? = null,
    var alternateNumber: String? = null,
    var callingPartyNumber: String? = null,
    var individualYIncome: String? = null,
    var familyYIncome: String? = null,
    var reasonForMultipleCon: String? = null
) : Parcelable {

    /**
     * Writes every field in constructor-parameter order, and createFromParcel reads by position
     * only, so adding, removing or reordering a field here must be matched there or values shift
     * into the wrong properties. Null fields are written as null and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country)
        out.writeString(nationality)
        out.writeString(lastName)
        out.writeString(relation)
        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(fatherFirstName)
        out.writeString(fatherMiddleName)
        out.writeString(fatherLastName)
        out.writeString(title)
        out.writeString(email)
        out.writeString(dob)
        out.writeString(age)
        out.writeString(gender)
        out.writeString(alternateNumber)
        out.writeString(callingPartyNumber)
        out.writeString(individualYIncome)
        out.writeString(familyYIncome)
        out.writeString(reasonForMultipleCon)
    }

    /**
     * Zero because the bean holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PersonalBean> {
        override fun createFromParcel(parcel: Parcel): PersonalBean {
            // The reads go positionally into the primary constructor, so the first lands in
            // country and the nineteenth in reasonForMultipleCon, mirroring the write order.
            return PersonalBean(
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
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which Android looks up by that exact name
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalBean> = Creator()
    }
}
