/*
 * Holds a send-OTP status with an image; operationType and mobileNumber can be reassigned after
 * construction.
 */
package com.zalmevex.cocp.data.model

data class StatusSendOtp(
    val code: String,
    val image: String,
    val message: String,
    var operationType: String,
    var mobileNumber: String
)
