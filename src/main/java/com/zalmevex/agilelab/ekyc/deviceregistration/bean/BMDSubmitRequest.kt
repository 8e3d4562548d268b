/*
 * Bundles nine nullable strings for a submit request, including action, OTP token, serial number,
 * registration message and status, and coordinates, for Gson, and carries them through an Android
 * Parcel. writeToParcel emits the strings in a fixed sequence, and createFromParcel consumes them
 * in that same sequence. Adding, removing or reordering a field therefore means changing both
 * methods together, or every later field is read into the wrong slot.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * retailerNumber is the only field without SerializedName, so its JSON key follows Gson's field
 * naming policy; longitude and latitude travel as strings, not numbers.
 */
data class BMDSubmitRequest(
		@field:SerializedName("action")
		var action: String? = null,

		@field:SerializedName("otpToken")
		var otpToken: String? = null,

		@field:SerializedName("serialNo")
		var serialNo: String? = null,

		@field:SerializedName("viMsisdn")
		var viMsisdn: String? = null,

		@field:SerializedName("regMessage")
		var regMessage: String? = null,

		@field:SerializedName("regStatus")
		var regStatus: String? = null,

		@field:SerializedName("longitude")
		var longitude: String? = null,

		@field:SerializedName("latitude")
		var latitude: String? = null,

		var retailerNumber: String? = null
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(action)
		out.writeString(otpToken)
		out.writeString(serialNo)
		out.writeString(viMsisdn)
		out.writeString(regMessage)
		out.writeString(regStatus)
		out.writeString(longitude)
		out.writeString(latitude)
		// retailerNumber is written ninth and last, matching the final argument read in
		// createFromParcel.
		out.writeString(retailerNumber)
	}

	/**
	 * Zero signals that the parcel holds no special objects such as file descriptors, which fits
	 * since every field is a string.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BMDSubmitRequest> {
		override fun createFromParcel(parcel: Parcel): BMDSubmitRequest {
			return BMDSubmitRequest(
					action = parcel.readString(),
					otpToken = parcel.readString(),
					serialNo = parcel.readString(),
					viMsisdn = parcel.readString(),
					regMessage = parcel.readString(),
					regStatus = parcel.readString(),
					longitude = parcel.readString(),
					latitude = parcel.readString(),
					retailerNumber = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<BMDSubmitRequest?> {
			return arrayOfNulls(size)
		}
	}
}
