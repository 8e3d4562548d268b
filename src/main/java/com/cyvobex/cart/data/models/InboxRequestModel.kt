/*
 * Describes a paged inbox query for one agent, with optional filters.
 */
package com.cyvobex.cart.data.models

/**
 * Only agentId, page and size must be given; every filter parameter defaults to null, so callers
 * set only the ones they need.
 */
data class InboxRequestModel(
    val agentId: String,
    val page: Int,
    val size: Int,
    val cafOrAlternateNo: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val selectedProducts: List<String>? = null,
    val selectedStatuses: List<String>? = null
)
