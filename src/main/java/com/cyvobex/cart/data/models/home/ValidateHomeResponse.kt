package com.cyvobex.cart.data.models.home

/**
 * Adds a nullable map to the inherited BundlePlanResponse fields; its values are untyped.
 */
data class ValidateHomeResponse(
    val rejectedServicesMap: Map<String, Any>?
) : BundlePlanResponse()
