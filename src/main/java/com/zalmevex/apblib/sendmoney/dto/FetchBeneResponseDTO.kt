/*
 * Binds the generic CommonResponseDTO to a list payload and makes both the wrapper and each list
 * entry Parcelable. BeneData parcels its ten fields in a fixed order, and its Parcel constructor
 * reads them back in that same order, with the Boolean sent as an int. The outer class's own round
 * trip returns a fresh instance, so whatever payload it held is not restored.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class FetchBeneResponseDTO: CommonResponseDTO<FetchBeneResponseDTO.DataDTO>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker int is parcelled; the response data itself is not.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Holds the entry list plus a count and a limit as Gson reads them from JSON; it is not
     * Parcelable, which is why the outer class cannot parcel it.
     */
    data class DataDTO(
        @SerializedName("beneList")
        val beneList: ArrayList<BeneData>,
        @SerializedName("beneCount")
        val beneCount: Int,
        @SerializedName("beneLimit")
        val beneLimit: Int
    )

    /**
     * A plain class rather than a data class, so it has no generated equals or hashCode;
     * custRequestDateTime is the only nullable field and defaults to an empty string.
     */
    class BeneData(
        @SerializedName("beneId")
        var beneId: String,
        @SerializedName("customerId")
        var customerId: String,
        @SerializedName("beneName")
        var beneName: String,
        @SerializedName("beneAccount")
        var beneAccount: String,
        @SerializedName("beneBankName")
        var beneBankName: String,
        @SerializedName("beneIfscCode")
        var beneIfscCode: String,
        @SerializedName("beneMobileNumber")
        var beneMobileNumber: String,
        @SerializedName("custRequestDateTime")
        var custRequestDateTime : String? = "",
        @SerializedName("isVerified")
        var isVerified: Boolean,
        @SerializedName("beneToken")
        var beneToken: String
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; custRequestDateTime alone
         * may be null, and any other null string in the parcel throws at its !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(beneId)
            parcel.writeString(customerId)
            parcel.writeString(beneName)
            parcel.writeString(beneAccount)
            parcel.writeString(beneBankName)
            parcel.writeString(beneIfscCode)
            parcel.writeString(beneMobileNumber)
            parcel.writeString(custRequestDateTime)
            // The flag travels as 1 or 0; the reading constructor treats any non-zero int as true.
            parcel.writeInt(if (isVerified) 1 else 0)
            parcel.writeString(beneToken)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BeneData> {
            override fun createFromParcel(parcel: Parcel): BeneData {
                return BeneData(parcel)
            }

            override fun newArray(size: Int): Array<BeneData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FetchBeneResponseDTO> {
        override fun createFromParcel(parcel: Parcel): FetchBeneResponseDTO {
            // Consumes the marker int so the parcel position moves past it; the returned object
            // has no payload set.
            parcel.readInt()
            return FetchBeneResponseDTO()
        }

        override fun newArray(size: Int): Array<FetchBeneResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
