/*
 * Mutable email OTP request for a cafNumber, where otp and channel must be passed and both flags
 * default to false.
 */
package com.zalmevex.cocp.data.model.request

data class EmaiOTPRequest(
    var email: String,
    var cafNumber: String,
    var otp: String?,
    var channel: String?,
    var interactionId: String?="",
    var isSignatoryVerification: Boolean = false,
    var isResend: Boolean = false
)
