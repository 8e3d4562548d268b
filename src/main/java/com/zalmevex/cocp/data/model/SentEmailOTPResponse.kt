/*
 * Carries a message, a success flag and a remainingAttempts count as one record.
 */
package com.zalmevex.cocp.data.model

data class SentEmailOTPResponse(
    val message: String,
    val success: Boolean,
    val remainingAttempts: Int
)
