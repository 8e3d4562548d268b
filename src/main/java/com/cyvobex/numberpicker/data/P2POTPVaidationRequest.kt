/*
 * Carries the inputs for OTP validation, and all four mutable fields default to empty strings.
 */
package com.cyvobex.numberpicker.data

data class P2POTPVaidationRequest(
    var msisdn: String = "",
    var circleID: String = "",
    var otpToken: String = "",
    var otpCode: String = ""
)
