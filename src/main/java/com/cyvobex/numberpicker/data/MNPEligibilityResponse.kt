/*
 * Wraps an MNP eligibility reply: prepaid result details plus a status code and message.
 */
package com.cyvobex.numberpicker.data

data class MNPEligibilityResponse(val result: PrepaidMNPDetails, val status: Status) {
    data class PrepaidMNPDetails(
        val details: Any,
        val isEligible: Boolean,
        val msisdn: String,
        val responseMessage: String
    )
    data class Status(val code: String, val message: String)
}
