/*
 * Carries a number and a validation result, both as nullable strings that Gson reads by their JSON
 * keys, and parcels them with msisdn first, then isValidated.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EkycValidateSimResponse(
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("isValidated") var isValidated: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(msisdn)
        out.writeString(isValidated)

    }


    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<EkycValidateSimResponse> {

        /**
         * Reads msisdn and then isValidated, matching writeToParcel; a null written for either
         * comes back as null.
         */
        override fun createFromParcel(source: Parcel): EkycValidateSimResponse = with(source) {

            EkycValidateSimResponse(
                readString(),
                readString()
            )

        }

        override fun newArray(size: Int) = arrayOfNulls<EkycValidateSimResponse?>(size = size)


    }


}
