/*
 * Holds only a document's type, name and number, with no dates or issuer.
 */
package com.cyvobex.kyc.data.models

data class PoaPoiRefereeDetails(
    val docType: String,
    val docName: String,
    val docNumber: String
)
