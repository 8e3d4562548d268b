/*
 * Holds the device identifier that both OTP request bodies nest as their scope.
 */
package com.garnerex.aeps.feature.microatm.modal.request.otp

data class OtpScope(
    val deviceId: String,
)
