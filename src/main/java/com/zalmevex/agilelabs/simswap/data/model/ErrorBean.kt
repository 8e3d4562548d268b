package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Error block of the orion responses (errorCode "SUCCESS" or "200" means no error). It is written
 * with writeParcelable, so it carries its own CREATOR.
 */
data class ErrorBean(
    @SerializedName("errorCode") var errorCode: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ErrorBean> {
        override fun createFromParcel(parcel: Parcel): ErrorBean =
            ErrorBean(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ErrorBean?> = arrayOfNulls(size)
    }
}
