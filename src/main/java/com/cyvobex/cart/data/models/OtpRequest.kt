/*
 * Carries a single msisdn string for an OTP request.
 */
package com.cyvobex.cart.data.models

data class OtpRequest(
    val msisdn: String
)
