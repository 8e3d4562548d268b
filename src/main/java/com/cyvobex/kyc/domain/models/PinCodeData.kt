/*
 * Groups city names and PinCodeDetails keyed by string, with serviceability flags and a message.
 */
package com.cyvobex.kyc.domain.models

data class PinCodeData(
    val cityList: ArrayList<String>,
    val pinCodeDetailsMap: HashMap<String, PinCodeDetails>,
    val outStation: Boolean = false,
    val serviceable: Boolean = true,
    val gstOutStation: Boolean? = false,
    val message: String? = null
) {
    /**
     * Declared in the body, so it starts as "Unknown" and is left out of equals, hashCode,
     * toString and copy.
     */
    var pinCodeFor: String = "Unknown"
}
