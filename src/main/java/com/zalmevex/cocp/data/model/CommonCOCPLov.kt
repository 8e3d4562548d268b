/*
 * Describes one selectable entry by identifier and name, with its issuing authority, minimum
 * length, eligibility flags and scan options.
 */
package com.zalmevex.cocp.data.model

data class CommonCOCPLov(
    val eligibleForBoth: Boolean,
    val id: String,
    val isAllowedForFnCustomer: Boolean,
    val issuingAuthority: String,
    val minLength: Short,
    val name: String,
    val ocrScan: Boolean,
    val scannable: Boolean
)
