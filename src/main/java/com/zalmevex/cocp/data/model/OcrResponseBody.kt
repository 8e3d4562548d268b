/*
 * Pairs an OCR result payload with its OCRStatus, and both are required.
 */
package com.zalmevex.cocp.data.model

data class OcrResponseBody(
    val result: Result,
    val status: OCRStatus
)
