/*
 * Request body for an MNP eligibility check, and every field may be null.
 */
package com.cyvobex.numberpicker.data

data class MNPEligiblityRequest(
    val msisdn: String?,
    val productType: String?,
    val type: String?

)
