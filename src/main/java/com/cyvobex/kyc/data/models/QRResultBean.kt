/*
 * Pairs scanned Aadhaar data with a flag for enabling auto-fill.
 */
package com.cyvobex.kyc.data.models

data class QRResultBean(
    val scannedAadhaarData: ScannedAadhaarData,
    val autoFillEnable: Boolean
)
