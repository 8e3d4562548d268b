/*
 * Holds one identity proof's details; expiry, issuing date, place and image may be null.
 */
package com.cyvobex.kyc.data.models

data class KycProofData(
    val expiryDate: String?,
    val issueAuthority: String,
    val issuingDate: String?,
    val placeOfIssue: String?,
    val proofImage: String?,
    val proofName: String,
    val proofNumber: String,
    val proofType: String
)
