/*
 * Describes an Aadhaar KYC verification request; Gson writes each property under its annotated
 * key, so customerId goes out as customerID.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.BiometricRequestDTO
import com.google.gson.annotations.SerializedName

/**
 * Only consentTaken is non-nullable, so it must be supplied when building the request.
 */
data class VerifyKycAadharRequestDTO(
    @SerializedName("customerID")
    var customerId : String?,
    @SerializedName("authToken")
    var authToken : String?,
    @SerializedName("aadhaarNum")
    var aadhaarNum : String?,
    @SerializedName("consentTaken")
    var consentTaken : String,
    @SerializedName("userIdentifierType")
    var userIdentifierType : String?,
    @SerializedName("biometricType")
    var biometricType : String?
    ): BiometricRequestDTO()
