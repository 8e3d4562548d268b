/*
 * Pairs a StatusSendOtp status with a result held as a plain string.
 */
package com.zalmevex.cocp.data.model

data class VerifyOtpCocpModel(
    val status: StatusSendOtp,
    val result : String
)
