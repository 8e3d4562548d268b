/*
 * One dedupe entry with nullable status, imageType and faceAuthMessage strings.
 */
package com.cyvobex.kyc.data.models

data class DedupeResult(
    val status: String?,
    val imageType : String?,
    val faceAuthMessage : String?
)
