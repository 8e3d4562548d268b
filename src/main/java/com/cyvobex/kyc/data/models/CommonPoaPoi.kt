/*
 * Holds an entry's id, name, issuing authority and customer type, with minimum and maximum lengths
 * and document counts.
 */
package com.cyvobex.kyc.data.models

/**
 * No field is nullable or defaulted, so every value must be given at construction.
 */
data class CommonPoaPoi(
    val allowedForFnCustomer: Boolean,
    val customerType: String,
    val eligibleForBoth: Boolean,
    val id: String,
    val issueAuthority: String,
    val maxDocuments: Int,
    val maxLength: Int,
    val minDocuments: Int,
    val minLength: Int,
    val name: String,
    val ocrScannable: Boolean,
    val rentAgreementType: Boolean,
    val scannable: Boolean,
    val uploadMultiplePages: Boolean
)
