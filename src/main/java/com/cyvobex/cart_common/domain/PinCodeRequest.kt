/*
 * Wraps one non-null pin code string in its own type.
 */
package com.cyvobex.cart_common.domain

data class PinCodeRequest(
    val pinCode : String
)
