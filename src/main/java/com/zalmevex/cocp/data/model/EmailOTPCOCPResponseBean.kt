/*
 * Wraps a required OtpResult; status, hashcode and signature are mutable and may stay null.
 */
package com.zalmevex.cocp.data.model

data class EmailOTPCOCPResponseBean(
    val result: OtpResult,
    var status: Status? = null,
    var hashcode: String? = null,
    var signature: String? = null
)
