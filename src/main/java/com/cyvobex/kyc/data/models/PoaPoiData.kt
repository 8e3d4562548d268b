/*
 * Describes one document kind: its identity, issuer, number-length bounds, document-count bounds,
 * scanning flags, eligibility flags and customer type, with all fields non-null.
 */
package com.cyvobex.kyc.data.models

data class PoaPoiData(
    val id: String,
    val name: String,
    val issueAuthority: String,
    val ocrScannable: Boolean,
    val maxLength:Int,
    val minLength:Int,
    val eligibleForBoth:Boolean,
    val rentAgreementType:Boolean,
    val customerType:String,
    val minDocuments:Int,
    val maxDocuments:Int,
    val scannable : Boolean
)
