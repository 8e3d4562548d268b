/*
 * Pairs a string status code with an integer count of remaining attempts.
 */
package com.zalmevex.cocp.data.model

data class OtpResult(
    val statusCode: String,
    val remainingAttempts: Int
)
