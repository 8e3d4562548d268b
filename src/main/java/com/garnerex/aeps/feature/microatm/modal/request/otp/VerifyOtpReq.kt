/*
 * Same fields as GetOtpReq plus the entered otp, though userId here is a private, reassignable
 * property.
 */
package com.garnerex.aeps.feature.microatm.modal.request.otp

data class VerifyOtpReq(
    private var userId: String,
    val clientId: String,
    val clientSecret: String,
    val serviceId: String,
    val timestamp: String,
    val otp: String,
    val scope: OtpScope
)
