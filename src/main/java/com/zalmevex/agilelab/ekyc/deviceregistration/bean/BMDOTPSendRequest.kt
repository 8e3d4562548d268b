/*
 * Holds the msisdn for an OTP send request under its Gson key and moves it through an Android
 * Parcel as one nullable string.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BMDOTPSendRequest(

		@field: SerializedName("msisdn")
		var msisdn: String? = null) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(msisdn)
	}

	companion object CREATOR : Parcelable.Creator<BMDOTPSendRequest> {
		override fun createFromParcel(parcel: Parcel): BMDOTPSendRequest {
			// A null msisdn written by writeString comes back as null from readString, so absence
			// survives the round trip.
			return BMDOTPSendRequest(msisdn = parcel.readString())
		}

		override fun newArray(size: Int): Array<BMDOTPSendRequest?> {
			return arrayOfNulls(size)
		}
	}
}
