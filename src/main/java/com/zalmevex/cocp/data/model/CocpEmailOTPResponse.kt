/*
 * Bundles an email OTP reply's error text, success payload and HTTP status code.
 */
package com.zalmevex.cocp.data.model

data class CocpEmailOTPResponse(
    val errorResponse: String,
    val successResponse: SuccessCocpEmailOtp,
    val httpStatusCode: Int
)
