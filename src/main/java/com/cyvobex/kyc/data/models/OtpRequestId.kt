/*
 * Identifies an OTP request by its interaction ID and OTP type.
 */
package com.cyvobex.kyc.data.models

data class OtpRequestId(
  val interactionId: String,
  val otpType: String
)
