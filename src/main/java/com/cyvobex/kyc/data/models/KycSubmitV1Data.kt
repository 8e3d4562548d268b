/*
 * Reports whether a KYC submission can proceed, with its status and optional errors.
 */
package com.cyvobex.kyc.data.models

data class KycSubmitV1Data(
    val canSubmit: Boolean,
    val errorMessages: List<String>?,
    val status: String
)
