package com.cyvobex.cart.data.models.home

/**
 * Adds a nullable map to the inherited BundlePlanResponse fields; its values are untyped.
 * responseCode and responseMessage carry the validation outcome ("20" accepts the bundle even with
 * rejected services, "40" rejects it with responseMessage).
 */
data class ValidateHomeResponse(
    val rejectedServicesMap: Map<String, Any>?,
    val responseCode: String = "",
    val responseMessage: String? = null
) : BundlePlanResponse()
