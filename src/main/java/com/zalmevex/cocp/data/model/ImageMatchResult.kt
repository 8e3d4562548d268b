/*
 * Holds an image type, its status and a face-auth message, all as non-null Strings.
 */
package com.zalmevex.cocp.data.model

data class ImageMatchResult(
    val imageType: String,
    val status: String,
    val faceAuthMessage: String
)
