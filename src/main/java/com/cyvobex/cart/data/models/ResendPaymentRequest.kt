/*
 * Carries a CAF number and a phone number together as one immutable request value.
 */
package com.cyvobex.cart.data.models

data class ResendPaymentRequest(
    val cafNumber: String,
    val phoneNumber: String
)
