/*
 * Groups an OtpResult with its StatusSendOtp into one send-OTP reply.
 */
package com.zalmevex.cocp.data.model

data class SendOtpCocpModel(
    val result: OtpResult,
    val status: StatusSendOtp
)
