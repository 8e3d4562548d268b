/*
 * Pairs a required signatoryNumber with a required interactionId as one immutable value.
 */
package com.zalmevex.cocp.data.model.request

data class COCPSignatoryDedupeCheckRequest(
    val signatoryNumber: String,
    val interactionId: String
)
