/*
 * Pairs a unit string with an integer value, and both fields are nullable and can be reassigned.
 */
package com.cyvobex.cart.data.models

data class Price(
    var unit: String?,
    var value: Int?
)
