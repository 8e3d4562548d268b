/*
 * Only paymentMode is required; bank fields default to empty strings but also accept null.
 */
package com.cyvobex.kyc.data.models

data class PaymentModeDetails(
    val paymentMode: String,
    val bankAccountNumber: String? = "",
    val bankName: String? = "",
    val bankAddress: String? = "",
)
