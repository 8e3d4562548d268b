/*
 * A reply that always carries an integer status, with message and data text that may be null.
 */
package com.cyvobex.kyc.data.models.reverification

data class ReverificationLogsResponse(
    val status: Int,
    val message: String? = null,
    val data: String? = null
)
