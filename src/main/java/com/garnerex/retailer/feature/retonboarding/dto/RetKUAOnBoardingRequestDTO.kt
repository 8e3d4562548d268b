/*
 * Request body for the KUA onboarding step, with each property mapped by its SerializedName to a
 * JSON key when Gson serializes it. Null properties are skipped by Gson's default settings, so
 * only what the caller fills in goes out. The two Booleans, consentFlag and panProvided, are
 * always present and default to false.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.google.gson.annotations.SerializedName

/**
 * The KUA (Aadhaar e-KYC) step of retailer onboarding: who is onboarded, the PAN or its
 * acknowledgement, income bands, the consent, the tokens and the captured fingerprint.
 */
class RetKUAOnBoardingRequestDTO {
    @SerializedName("feSessionId")
    var feSessionId: String? = null

    @SerializedName("consentFlag")
    var consentFlag: Boolean = false

    @SerializedName("retailerId")
    var retailerId: String? = null

    @SerializedName("customerId")
    var customerId: String? = null

    @SerializedName("userIdentifier")
    var userIdentifier: String? = null

    @SerializedName("userIdentifierType")
    var userIdentifierType: String? = null

    @SerializedName("pan")
    var pan: String? = null

    @SerializedName("panAckNo")
    var panAckNo: String? = null

    @SerializedName("panAckDate")
    var panAckDate: String? = null

    /**
     * Kept apart from pan itself; it goes out as false unless the caller sets it, whatever pan
     * holds.
     */
    @SerializedName("panProvided")
    var panProvided: Boolean = false

    @SerializedName("custType")
    var custType: String? = null

    /**
     * Sent as text, not as a number, so no numeric formatting is applied.
     */
    @SerializedName("agriculturalIncome")
    var agriculturalIncome: String? = null

    @SerializedName("otherIncome")
    var otherIncome: String? = null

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
     * The biometric capture, written by Gson as a nested object.
     */
    @SerializedName("pidData")
    var pidData: PIDDataClass? = null
}
