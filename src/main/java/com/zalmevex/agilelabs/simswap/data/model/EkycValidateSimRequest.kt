/*
 * Bundles circle, msisdn and SIM identifiers as nullable strings; Gson uses the SerializedName
 * keys for JSON, and Parcelable lets the object travel between Android components.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EkycValidateSimRequest(
    @SerializedName("custCircleName") var custCircleName: String? = null,
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("simNumber") var simNumber: String? = null,
    @SerializedName("imsiNumber")var imsiNumber: String? = null,
    @SerializedName("ndsCircleCode")var ndsCircleCode: String? = null,
    @SerializedName("simCategory")var simCategory: String? = null
) : Parcelable {

    /**
     * Writes the six fields in declaration order, which createFromParcel relies on; flags is
     * unused.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(custCircleName)
        out.writeString(msisdn)
        out.writeString(simNumber)
        out.writeString(imsiNumber)
        out.writeString(ndsCircleCode)
        out.writeString(simCategory)

    }


    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<EkycValidateSimRequest> {

        override fun createFromParcel(source: Parcel): EkycValidateSimRequest = with(source) {

            // Six positional reads map back to custCircleName through simCategory; since all are
            // String?, a swapped order would still compile yet silently mix values such as msisdn
            // and simNumber.
            EkycValidateSimRequest(
                readString(), readString(), readString(), readString(),readString(),readString()
            )

        }

        override fun newArray(size: Int) = arrayOfNulls<EkycValidateSimRequest?>(size = size)


    }


}
