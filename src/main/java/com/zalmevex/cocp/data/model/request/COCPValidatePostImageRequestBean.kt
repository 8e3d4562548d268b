package com.zalmevex.cocp.data.model.request

/**
 * Asks the image service to validate the POS agent's photo of this interaction against the photo
 * of the agent's onboarding interaction.
 */
data class COCPValidatePostImageRequestBean(
    var interactionId: String? = null,
    var lob: String? = null,
    var posOnboardingInteractionId: String? = null
)
