/*
 * Holds the code, image and message of an OTP verification status, all non-null.
 */
package com.zalmevex.cocp.data.model

data class StatusVerifyOtp(
    val code: String,
    val image: String,
    val message: String
)
