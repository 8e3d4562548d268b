/*
 * Carries one nullable OTP token, read by Gson from "otpToken", and flattens it into a Parcel for
 * Intents or Bundles.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OTPSendResponse(
        @SerializedName("otpToken") var otpToken: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(otpToken)
    }

    class Creator : Parcelable.Creator<OTPSendResponse> {
        override fun createFromParcel(parcel: Parcel): OTPSendResponse {
            return OTPSendResponse(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OTPSendResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPSendResponse> = Creator()
    }

}
