package com.zalmevex.cocp.data.model.request

/**
 * Fetches the saved B2B details (company account, business account and their lists) of an
 * interaction, or of one company account when caId is given.
 */
data class CommonFetchRequest(
    var interactionId: String? = null,
    var caId: String? = null
)
