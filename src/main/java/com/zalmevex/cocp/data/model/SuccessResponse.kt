/*
 * Holds one number entry with its type, price, draft flag and identifiers.
 */
package com.zalmevex.cocp.data.model

/**
 * Only isSelected and both wavier fields can change after construction; the wavier fields start as
 * empty strings but accept null.
 */
data class SuccessResponse(
    val inventoryId: String,
    val locationId: String,
    val number: String,
    val numberType: String,
    val price: Int,
    val savedInDraft: Boolean,
    val vanityCode: String,
    val viewId: String,
    var isSelected: Boolean,
    var wavierPercenatge: String? = "",
    var wavierResaon: String? = ""
)
