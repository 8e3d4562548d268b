/*
 * Pairs an interaction id with an OTP type; both default to null.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class OtpRequestBean(
    var interactionId: String? = null,
    var otpType: String? = null
)
