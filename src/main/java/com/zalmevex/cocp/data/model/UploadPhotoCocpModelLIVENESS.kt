/*
 * Holds a liveness check's message, image type and status as non-null strings.
 */
package com.zalmevex.cocp.data.model

data class UploadPhotoCocpModelLIVENESS(
    val faceAuthMessage: String,
    val imageType: String,
    val status: String
)
