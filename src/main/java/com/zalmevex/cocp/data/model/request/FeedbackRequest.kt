/*
 * Carries six optional string values, each defaulting to null, so callers can set any subset by
 * name.
 */
package com.zalmevex.cocp.data.model.request

data class FeedbackRequest(
    val interactionId: String? = null, val cafNumber: String? = null,
    val bulkId: String? = null, val billableAccountId: String? = null,
    val discription: String? = null, val type: String? = null
)
