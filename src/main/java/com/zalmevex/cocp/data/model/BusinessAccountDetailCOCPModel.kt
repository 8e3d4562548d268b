/*
 * Holds an optional list of business detail items that defaults to null rather than to an empty
 * list.
 */
package com.zalmevex.cocp.data.model

data class BusinessAccountDetailCOCPModel(
    val businessDetail: List<BusinessDetailItem>? = null,
)
