/*
 * Carries one attribute value read by OCR, with its score, threshold score and QR-scan flag.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

/**
 * Implements Serializable so instances can be passed through Java serialization.
 */
data class CommonOCRModel(
    val attributeScore: Double,
    val attributeThresholdScore: Double,
    val qrScan: Boolean,
    val attributeValue: String
) : Serializable
