/*
 * Carries a pincode, which is null when none is given.
 */
package com.cyvobex.feasibility.domain.datamodel.request

data class PinCodeRequest(
    val pincode: String? = null
)
