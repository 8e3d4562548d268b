/*
 * Wraps the single discounted price that BlackData.bundlePricing may hold.
 */
package com.cyvobex.cart.domain.model

data class BundlePricingData(
    val discountedPrice: Double
)
