/*
 * A reply with a required integer status and optional message and data strings, the same shape as
 * the logs reply.
 */
package com.cyvobex.kyc.data.models.reverification

data class ReverificationStaticResponse(
    val status: Int,
    val message: String? = null,
    val data: String? = null
)
