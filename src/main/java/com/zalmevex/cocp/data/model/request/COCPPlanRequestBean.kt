package com.zalmevex.cocp.data.model.request

/**
 * Asks for the bill plans that can be offered on the COCP order of this interaction.
 */
data class COCPPlanRequestBean(
    var interactionId: String? = null,
    var cafNumber: String? = null
)
