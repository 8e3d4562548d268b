/*
 * Groups an id, name, minimum length, issuing authority and boolean scanning and eligibility
 * flags, all required.
 */
package com.cyvobex.kyc.data.models

data class CommonData(
    val id :String,
    val name:String,
    val minLength :Int,
    val issuingAuthority:String,
    val ocrScan:Boolean,
    val eligibleForBoth:Boolean,
    val scannable:Boolean,
    val isAllowedForFnCustomer:Boolean
)
