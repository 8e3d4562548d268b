package com.zalmevex.cocp.data.model.request

/**
 * Asks for a CAF number for the COCP order of this interaction.
 */
data class COCPCafGenerationRequest(
    var interactionId: String? = null
)
