/*
 * Names a product characteristic and its values, and a new instance starts with an empty list
 * rather than null, though null can still be assigned.
 */
package com.cyvobex.cart.data.models

data class ProductSpecCharacteristic(
    var name: String? = null,
    var productSpecCharacteristicValue: ArrayList<ProductSpecCharacteristicValue>? = ArrayList()
)
