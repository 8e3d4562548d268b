/*
 * Holds an error message and code from JSON and parcels them; errorMessage can be reassigned,
 * while errorCode is read-only.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ErrorStatus(
        @SerializedName("errorMessage") var errorMessage: String? = null,
        @SerializedName("errorCode") val errorCode: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(errorMessage)
        out.writeString(errorCode)

    }


    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorStatus> {

        /**
         * Reads errorMessage before errorCode, the order writeToParcel uses, which is the reverse
         * of the field order in Error.
         */
        override fun createFromParcel(source: Parcel): ErrorStatus = with(source) {

            ErrorStatus(
                    readString(), readString()
            )

        }

        override fun newArray(size: Int) = arrayOfNulls<ErrorStatus?>(size = size)


    }


}
