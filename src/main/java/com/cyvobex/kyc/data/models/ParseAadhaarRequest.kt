/*
 * Holds the inputs for an Aadhaar parse request; every field is a nullable var defaulting to null,
 * so callers set only what applies.
 */
package com.cyvobex.kyc.data.models

data class ParseAadhaarRequest(
    var frontImageType: String? = null,
    var backImageType: String? = null,
    var interactionId:String? = null,
    var documentType:String? = null,
    var lob: String? = null,
    var scannedAadhaarData:ScannedAadhaarData? = null,
    var qrScanXMLString:String? = null
)
