package com.cyvobex.numberpicker.data

/**
 * Pin code validation request data class
 * @param pincode pin code string
 */

data class PinCodeRequest(
    val pincode: String? = null
)
