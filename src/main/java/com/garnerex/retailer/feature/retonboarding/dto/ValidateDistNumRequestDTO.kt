package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

/**
 * The distributor number the retailer is onboarded under, checked by validate-distributor. The
 * session id also goes out as the feSessionId header.
 */
data class ValidateDistNumRequestDTO(
    @SerializedName("distributorNumber")
    val distributorNumber: String? = null,
    @SerializedName("circle")
    val circle: String? = null,
    @SerializedName("feSessionId")
    val feSessionId: String? = null
)
