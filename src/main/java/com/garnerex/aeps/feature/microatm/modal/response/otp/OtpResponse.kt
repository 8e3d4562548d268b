/*
 * Wraps an OTP reply: the otp Data, a Meta and a non-null hash string.
 */
package com.garnerex.aeps.feature.microatm.modal.response.otp

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class OtpResponse(
    val data: Data,
    val meta: Meta,
    val hash: String
)
