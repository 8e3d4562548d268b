/*
 * Holds customer and POS consent data: OTP timestamps, terms text, OTP codes and numbers, plus
 * email OTP.
 */
package com.zalmevex.cocp.data.model.request

data class CustomerPosConsentRequest(
    val customerOtpSentDateTime: String,
    val customerOtpReceivedDateTime: String,
    val customerTNC: String,
    val posOtpSentDateTime: String,
    val posOtpReceivedDateTime :String,
    val posTNC:String,
    val custOtp: String?,
    val posOtp: String?,
    val custNO: String?,
    val posNO: String?,
    val customerOtpEmailSentDateTime: String,
    val customerOtpEmailReceivedDateTime:String,
    val emailOtp: String?
)
