/*
 * Pairs an image type and path with a nullable anchor and a document type.
 */
package com.cyvobex.kyc.data.models

data class KycImageMap(
    val imageType: String,
    val imagePath: String,
    val anchor: String?,
    val docType: String
)
