/*
 * Holds msisdn, otpCode and otpToken for an OTP verification request under their Gson keys and
 * moves them through an Android Parcel. writeToParcel writes the three strings in declaration
 * order, and createFromParcel must read them back in that same order.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BMDOTPVerifyRequest(

		@field: SerializedName("msisdn")
		var msisdn: String? = null,

		@field: SerializedName("otpCode")
		var otpCode: String? = null,

		@field: SerializedName("otpToken")
		var otpToken: String? = null) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(msisdn)
		out.writeString(otpCode)
		out.writeString(otpToken)
	}

	companion object CREATOR : Parcelable.Creator<BMDOTPVerifyRequest> {
		override fun createFromParcel(parcel: Parcel): BMDOTPVerifyRequest {
			// Named arguments are evaluated left to right as written, so these reads consume the
			// parcel in the order writeToParcel wrote it.
			return BMDOTPVerifyRequest(msisdn = parcel.readString(), otpCode = parcel.readString(), otpToken = parcel.readString())
		}

		override fun newArray(size: Int): Array<BMDOTPVerifyRequest?> {
			return arrayOfNulls(size)
		}
	}
}
