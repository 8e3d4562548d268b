/*
 * Holds the result of an OTP send, with two mutable flags set after construction.
 */
package com.cyvobex.cart.domain.model

data class OTPInfo(
    val status: Int,
    val message: String,
    val code: String,
    val msidn: String,
    val requestId: String,
    val sentSuccessfully: Boolean
) {
    /**
     * Being declared in the body, type and isMandatory are left out of equals, hashCode, copy and
     * toString.
     */
    var type: String = ""
    var isMandatory: Boolean = false
}
