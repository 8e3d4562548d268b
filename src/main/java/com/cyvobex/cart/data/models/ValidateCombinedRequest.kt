/*
 * Request body pairing a bill plan brand with an interaction id.
 */
package com.cyvobex.cart.data.models

data class ValidateCombinedRequest(
    val billPlanBrand: String,
    val interactionId: String,
)
