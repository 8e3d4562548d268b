/*
 * Models an email OTP send reply, where the error is kept only as a plain string.
 */
package com.zalmevex.cocp.data.model

data class COCPSendEmailOTPResponse(
    val errorResponse: String,
    val successResponse: SentEmailOTPResponse,
    val httpStatusCode: Int
)
