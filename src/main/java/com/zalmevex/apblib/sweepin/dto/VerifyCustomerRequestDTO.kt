/*
 * Describes a customer verification request in which only customerId has no default.
 */
package com.zalmevex.apblib.sweepin.dto

import com.google.gson.annotations.SerializedName

/**
 * Every other field defaults to null, so callers can pass just the fields that one call needs,
 * such as otpCode.
 */
data class VerifyCustomerRequestDTO(@SerializedName("customerId") val customerId: String?,
                               @SerializedName("ver") val ver: String? = null,
                               @SerializedName("channel") val channel: String? = null,
    @SerializedName("otpCode") val otpCode: String? = null,
    @SerializedName("verToken") val verToken: String? = null,
    @SerializedName("feSessionId") val feSessionId: String? = null,
    @SerializedName("langId") val langId: String? = null)
