/*
 * Carries a photo upload's outcome: three flags, transaction id, status, message, two image URLs
 * and nested liveness details.
 */
package com.zalmevex.cocp.data.model

data class UploadPhotoCocpModelResult(
    val is_FACE_MATCHED: Boolean = false,
    val is_REVIEW_REQUIRED: Boolean,
    val is_UPLOADED: Boolean,
    val transactionId: String,
    val status: String,
    val faceAuthMessage: String,
    val url: String,
    val securedImageUrl: String,
    val faceAuthResults: UploadPhotoCocpModelFaceAuthResults
)
