/*
 * A submit reply with a required integer status and optional message and data strings.
 */
package com.cyvobex.kyc.data.models.reverification

data class SubmitReverificationResponse(
    val status: Int,
    val message: String? = null,
    val data: String? = null
)
