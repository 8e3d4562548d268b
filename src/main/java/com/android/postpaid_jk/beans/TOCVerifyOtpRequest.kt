/*
 * Groups a number, an OTP code and an OTP token, all required and non-null.
 */
package com.android.postpaid_jk.beans

data class TOCVerifyOtpRequest(
    var msisdn: String,
    var otpCode: String,
    var otpToken: String
)
