/*
 * Holds one price with and without tax, plus its total tax.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class PriceDifference(
    val priceWithoutTax: Double,
    val priceWithTax: Double,
    val totalTax: Double
)
