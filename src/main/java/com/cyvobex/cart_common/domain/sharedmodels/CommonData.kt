/*
 * Describes one entry by id and name, with a minimum length as an Int, an issuing authority, and
 * four boolean flags for OCR, scanning and eligibility.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class CommonData(
    val id: String,
    val name: String,
    val minLength: Int,
    val issuingAuthority: String,
    val ocrScan: Boolean,
    val eligibleForBoth: Boolean,
    val scannable: Boolean,
    val isAllowedForFnCustomer: Boolean

)
