/*
 * Holds a customer's KYC eligibility and status strings as a Parcelable, with both defaulting to
 * empty.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerKycAuthData(@SerializedName("kycEligible")var kycEligible: String="", @SerializedName("kycStatus")var kycStatus: String="") : Parcelable
