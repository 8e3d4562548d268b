/*
 * Pairs a brand with its characteristics; the list starts empty but may be set to null.
 */
package com.cyvobex.cart.data.models

import java.util.ArrayList

data class ProductSpecification(
    var brand:String? = null,
    var productSpecCharacteristic:ArrayList<ProductSpecCharacteristic>? = arrayListOf())
