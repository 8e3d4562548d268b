/*
 * Holds a nullable OTP token and msisdn, both defaulting to null.
 */
package com.cyvobex.numberpicker.data

data class OTPResponseBean(
    var otpToken: String? = null,
    var msisdn: String? = null
    )
