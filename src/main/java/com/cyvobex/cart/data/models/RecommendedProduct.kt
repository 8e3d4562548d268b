/*
 * Describes one product for recommendation; every field is optional and defaults to null, so a
 * partly filled instance can be built.
 */
package com.cyvobex.cart.data.models

data class RecommendedProduct(
        val planJson: Any? = null,
        val name : String? = null,
        val quantity: Int? = null,
        val upgradeOrCrosssell : String? = null,
        val unitPrice : Double? = null,
        val recommendationPrice:Double? = null,
        val recommendationQuantity : Int? = null
)
