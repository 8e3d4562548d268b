package com.zalmevex.cocp.data.model.request

/**
 * Validates a bulk COCP order before numbers are reserved for it. latitude and longitude are the
 * agent's position as text.
 */
data class COCPValidateBulkOrderRequest(
    var cafNumber: String? = null,
    var interactionId: String? = null,
    var channel: String? = null,
    var parentBillingAccountNumber: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var konnectId: String? = null,
    var leadId: String? = null
)
