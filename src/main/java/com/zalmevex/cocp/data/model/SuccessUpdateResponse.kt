/*
 * Pairs a request id with its status string; neither may be null.
 */
package com.zalmevex.cocp.data.model

data class SuccessUpdateResponse(
    val requestId: String,
    val status: String
)
