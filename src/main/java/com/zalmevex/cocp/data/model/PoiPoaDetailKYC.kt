/*
 * Mutable record of proof details where every property is a nullable var, so any field may be
 * null.
 */
package com.zalmevex.cocp.data.model

import java.util.ArrayList
import java.util.HashMap

/**
 * The generated equals and hashCode include the mutable imagesList and proofList contents.
 */
data class PoiPoaDetailKYC(
    var expiryDate: String?,
    var issueAuthority: String?,
    var issuingDate: String?,
    var placeOfIssue: String?,
    var proofName: String?,
    var proofNumber: String?,
    var proofSignatoryType: String?,
    var proofType: String?,
    var category: String?,
    var imagesList:HashMap<String, List<ImageKYCDetails>>?,
    var count: Int?,
    var proofList:ArrayList<String>?,
    var proofNumberEditable: Boolean?
)
