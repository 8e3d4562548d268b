/*
 * Holds bank account details that Gson maps from JSON and that Android components pass to each
 * other as a Parcelable. writeToParcel writes the seven fields in constructor order, and CREATOR
 * reads them back in that same order, so the two methods must always change together.
 */
package com.zalmevex.apblib.physicalproof.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthData(
    @SerializedName(value = "accountNumber")
    var accountNumber: String = "",

    @SerializedName(value = "name")
    var name: String = "",

    @SerializedName(value = "address1")
    var address1: String = "",

    @SerializedName(value = "address2")
    var address2: String = "",

    @SerializedName(value = "ifscCode")
    var ifscCode: String = "",

    @SerializedName(value = "accountOpenDate")
    var accountOpenDate: String = "",

    @SerializedName(value = "photo")
    var photo: String?,

) : Parcelable {
    /**
     * The write order here must match the reads in createFromParcel. photo may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(name)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(ifscCode)
        dest.writeString(accountOpenDate)
        dest.writeString(photo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthData> {
        /**
         * Rebuilds the object by position. The first six reads are asserted non-null, so a parcel
         * holding null in any of them throws instead of producing an object.
         */
        override fun createFromParcel(parcel: Parcel): AuthData {
            return AuthData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthData?> {
            return arrayOfNulls(size)
        }
    }
}
