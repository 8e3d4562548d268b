/*
 * Carries one address record, including optional coordinates, pincode and an error flag, and
 * flattens it into an Android Parcel and back. writeToParcel and Creator.createFromParcel must
 * visit the thirteen constructor fields in the same order, because a Parcel is read by position.
 * Nullable Boolean, Double and Int fields are written as an int presence flag, followed by the
 * value only when it is present, while nullable strings go straight through writeString. CREATOR
 * exposes the Creator so the framework and Data can rebuild instances.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class Address(
    var city: String?,
    val isError: Boolean?,
    val formatterScore: Int,
    val addressString: String?,
    val latitude: Double?,
    val longitude: Double?,
    val houseNo: String?,
    var pincode: Int? = null,
    var houseNumber: String?,
    var landmark: String?,
    var state: String?,
    var district: String?,
    val addressType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        // Flag 1 means a value follows: isError false writes 1 then 0, while null writes only 0.
        parcel.writeInt(isError?.let { 1 } ?: 0)
        isError?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(formatterScore)
        parcel.writeString(addressString)
        parcel.writeInt(latitude?.let { 1 } ?: 0)
        latitude?.let {
            parcel.writeDouble(it)
        }
        parcel.writeInt(longitude?.let { 1 } ?: 0)
        longitude?.let {
            parcel.writeDouble(it)
        }
        parcel.writeString(houseNo)
        parcel.writeInt(pincode?.let { 1 } ?: 0)
        pincode?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(houseNumber)
        parcel.writeString(landmark)
        parcel.writeString(state)
        parcel.writeString(district)
        parcel.writeString(addressType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Each takeIf reads a presence int, and when it is 0 the let block is skipped and no
            // value is read, so the next field still starts at the right position.
            return Address(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls<Address>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

}
