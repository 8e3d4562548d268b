/*
 * Bundles the verification token, OTP code, customer ID and language ID as non-null JSON strings,
 * as a GenericRequestDTO subtype.
 */
package com.zalmevex.apblib.dto

import com.google.gson.annotations.SerializedName

data class DeviceValidationRequestDTO (
    @SerializedName("verificationToken")
    val verificationToken: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("otpCode")
    val otpCode: String,
    @SerializedName("languageId")
    val languageId: String
):GenericRequestDTO()
