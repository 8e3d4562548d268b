/*
 * Pairs an interaction id with an OTP type; OtpCommonsRequest holds one as its id.
 */
package com.cyvobex.cart.domain.model

data class OtpRequestId(
    val interactionId: String,
    val otpType: String
)
