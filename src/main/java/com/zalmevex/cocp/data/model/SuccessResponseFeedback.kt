/*
 * Holds one optional success string, which defaults to null when absent.
 */
package com.zalmevex.cocp.data.model

data class SuccessResponseFeedback(
    val success: String? = null
)
