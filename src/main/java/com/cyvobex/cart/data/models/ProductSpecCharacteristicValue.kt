/*
 * Holds one characteristic value and its type label, both optional and mutable.
 */
package com.cyvobex.cart.data.models

data class ProductSpecCharacteristicValue(
    var valueType: String? = null,
    var value: Value? = null
)
