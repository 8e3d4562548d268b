/*
 * Carries an OTP with its circle, msisdn and request ids, and the last four fields default to
 * null.
 */
package com.cyvobex.cart.data.models

data class VerifyOtpRequest(
    val circleId: String,
    val msisdn: String,
    val requestId: String,
    val otp: String,
    val creatorRTN: String? = null,
    val isLcoBlackEnabled: Boolean? = null,
    val bundleFamily: String? = null,
    val bundleId: String? = null,
)
