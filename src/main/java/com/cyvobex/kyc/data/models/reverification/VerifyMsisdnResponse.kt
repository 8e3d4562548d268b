/*
 * Carries an integer status plus optional message and data strings, both defaulting to null.
 */
package com.cyvobex.kyc.data.models.reverification

data class VerifyMsisdnResponse(
    val status: Int,
    val message: String? = null,
    val data: String? = null
)
