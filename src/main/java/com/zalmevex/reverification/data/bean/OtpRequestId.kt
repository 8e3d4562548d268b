/*
 * Pairs an interaction id with a type; both are nullable and required.
 */
package com.zalmevex.reverification.data.bean

data class OtpRequestId(
        val interactionId: String?,
        val otpType: String?
)
