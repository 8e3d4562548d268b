/*
 * Request body carrying the input products and the cart total.
 */
package com.cyvobex.cart.data.models

data class RecommendationRequest(
    val inputProductsList : List<RecommendedProduct>,
    val cartTotal : Double
) {
    /**
     * Because it is declared outside the constructor, equals, hashCode, copy and toString ignore
     * it.
     */
    var recommendationType : String? = null
}
