/*
 * Holds one entered document; issue date and place may be null, and expiry date may be omitted.
 */
package com.cyvobex.kyc.data.models

data class PoaPoiDetails(
    val docType: String,
    val docName: String,
    val docNumber: String,
    val issueDate: String?,
    val issuePlace: String?,
    val issuingAuthority: String,
    val expiryDate: String? = ""
)
