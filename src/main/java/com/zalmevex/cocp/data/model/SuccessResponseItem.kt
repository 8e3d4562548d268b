/*
 * Carries a number range with a vanity flag and transaction, interaction and cafNumber
 * identifiers.
 */
package com.zalmevex.cocp.data.model

data class SuccessResponseItem(
    val startRange: String,
    val isVanity: Boolean,
    val endRange: String,
    val transactionId: String,
    var interactionId: String,
    var cafNumber: String
)
