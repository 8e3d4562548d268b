package com.zalmevex.cocp.data.model

/**
 * Success response model
 */
data class EmailSuccessResponse(
    val interactionId: String,
    val requestNo: String,
    val isEmailOtpVerified: Boolean,
    val timestamp: String
)
