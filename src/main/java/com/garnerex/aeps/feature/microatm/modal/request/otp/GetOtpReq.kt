/*
 * Request body for fetching an OTP, with the device identifier nested inside an OtpScope.
 */
package com.garnerex.aeps.feature.microatm.modal.request.otp

data class GetOtpReq(
    val userId: String,
    val clientId: String,
    val clientSecret: String,
    val serviceId: String,
    val timestamp: String,
    val scope: OtpScope
)
