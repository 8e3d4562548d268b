/*
 * Describes one proof document: identifiers, dates, issuer and image list.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.ImageDetails

/**
 * docExpired defaults to false; the other ten fields must be passed.
 */
data class PoiPoaDetailsRequest (
     var proofType: String?,
     val proofName: String,
     val proofSignatoryType: String,
     var proofNumber: String?,
     var issuingDate: String?,
     var expiryDate: String,
     var placeOfIssue: String?,
     var issueAuthority: String?,
     var imageList: List<ImageDetails>,
     var waterMark : Boolean,
     var docExpired: Boolean = false
    )
