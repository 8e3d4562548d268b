/*
 * Holds image type, status and face-auth message as plain strings, any of which may be null.
 */
package com.cyvobex.kyc.data.models

data class PosImageValidationResult(
    val imageType: String?,
    val status: String?,
    val faceAuthMessage: String?
)
