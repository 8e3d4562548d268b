/*
 * Request body for the AUA onboarding step, mapped field by field to JSON by Gson through the
 * SerializedName keys. Gson omits null fields by default, so unset strings and pidData are left
 * out of the JSON, while consentFlag is always sent and is false unless set.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.google.gson.annotations.SerializedName

/**
 * The AUA (Aadhaar authentication) step that signs the onboarding documents: who is onboarded,
 * the consent, the onboarding category, the tokens and the captured fingerprint.
 */
class RetAUAOnBoardingRequestDTO {
    @SerializedName("feSessionId")
    var feSessionId: String? = null

    @SerializedName("retailerId")
    var retailerId: String? = null

    @SerializedName("customerId")
    var customerId: String? = null

    @SerializedName("userIdentifier")
    var userIdentifier: String? = null

    @SerializedName("userIdentifierType")
    var userIdentifierType: String? = null

    @SerializedName("custType")
    var custType: String? = null

    /**
     * Primitive, so it cannot be absent from the JSON; the default is an explicit false.
     */
    @SerializedName("consentFlag")
    var consentFlag: Boolean = false

    @SerializedName("onboardingCategory")
    var onboardingCategory: String? = null

    @SerializedName("ver")
    var ver: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("verToken")
    var verToken: String? = null

    @SerializedName("authToken")
    var authToken: String? = null

    @SerializedName("biometricType")
    var biometricType: String? = null

    /**
     * Serialized by Gson as a nested JSON object.
     */
    @SerializedName("pidData")
    var pidData: PIDDataClass? = null
}
