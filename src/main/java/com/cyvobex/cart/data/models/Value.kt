/*
 * Wraps a single mutable text value that defaults to null.
 */
package com.cyvobex.cart.data.models

data class Value(
    var textValue: String? = null
)
