/*
 * Holds the fields of a PMSBY PayHub request, each sent under the JSON key in its SerializedName
 * annotation, and is Serializable so it can travel inside a Bundle or Intent.
 */
package com.zalmevex.apblib.pmsby.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a non-null String, so building one in Kotlin needs all seven values, the consent
 * included.
 */
data class PmsbyPayHubRequestDto(
    @SerializedName("bioMetricData")
    val bioMetricData: String,
    @SerializedName("biometricType")
    val biometricType: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("insuranceId")
    val insuranceId: String,
    @SerializedName("insuranceProductId")
    val insuranceProductId: String,
    @SerializedName("retailerMpin")
    val retailerMpin: String,
    @SerializedName("biometricConsent")
    val biometricConsent: String
): Serializable
