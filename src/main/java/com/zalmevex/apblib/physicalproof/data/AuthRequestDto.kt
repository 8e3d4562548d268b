/*
 * Authentication request body serialized by Gson, holding customer, session, channel and consent
 * values alongside whatever fields its OnboardingBiometricDeviceDetailsDto superclass declares.
 */
package com.zalmevex.apblib.physicalproof.data

import com.zalmevex.apblib.onboarding.dto.OnboardingBiometricDeviceDetailsDto
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names in two places: isConsentFlag maps to consentFlag, and
 * customerHandleNumber maps to customerhandleNumber.
 */
data class AuthRequestDto(
    @SerializedName(value = "customerId")
    var customerId: String?,

    @SerializedName(value = "feSessionId")
    var feSessionId: String?,

    @SerializedName(value = "ver")
    var ver: String?,

    @SerializedName(value = "channel")
    var channel: String?,

    @SerializedName(value = "custType")
    var custType: String?,

    @SerializedName(value = "consentFlag")
    var isConsentFlag: Boolean,

    @SerializedName(value = "customerhandleNumber")
    var customerHandleNumber: String?,

    @SerializedName(value = "biometricType")
    var biometricType: String?

) : OnboardingBiometricDeviceDetailsDto()
