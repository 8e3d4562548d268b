/*
 * Groups three non-null strings: visa type, visa number and expiry date.
 */
package com.cyvobex.kyc.data.models

data class FnFntData(
    val visaType: String,
    val visaNumber: String,
    val expiryDate: String
)
