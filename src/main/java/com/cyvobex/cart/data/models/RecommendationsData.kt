/*
 * Holds the optional list of recommended products returned in a response.
 */
package com.cyvobex.cart.data.models

import java.util.ArrayList

data class RecommendationsData(
    val recommendedProductsList : ArrayList<RecommendedProduct>?
)
