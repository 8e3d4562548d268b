package com.zalmevex.cocp.data.model.request

/**
 * Asks the image service to match the customer's live photo of this interaction with the proof
 * images. imageSameAsPOA is sent as text ("true" or "false").
 */
data class COCPImageMatchRequest(
    var interactionId: String? = null,
    var lob: String? = null,
    var imageSameAsPOA: String? = null
)
