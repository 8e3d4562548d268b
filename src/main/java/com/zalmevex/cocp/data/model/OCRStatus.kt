/*
 * Code and message pair that reports the state of an OCR response.
 */
package com.zalmevex.cocp.data.model

data class OCRStatus(
    val code: String,
    val message: String
)
