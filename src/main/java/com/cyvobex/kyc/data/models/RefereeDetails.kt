/*
 * Referee name and number, plus mutable OTP flag, isPoiSameAsPoa (null until decided) and optional
 * proof list.
 */
package com.cyvobex.kyc.data.models

data class RefereeDetails(
    val name: String,
    val number: String,
    var isOtpVerified: Boolean = false,
    var isPoiSameAsPoa: Boolean? = null,
    var kycProofs: ArrayList<KycProofData>? = null
)
