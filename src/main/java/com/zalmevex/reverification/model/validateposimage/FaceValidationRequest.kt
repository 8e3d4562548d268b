package com.zalmevex.reverification.model.validateposimage

/**
 * Request model for face photo validation API call.
 *
 */
data class FaceValidationRequest(
    val interactionId: String,
    val posOnboardingInteractionId: String,
    val lob: String,
)
