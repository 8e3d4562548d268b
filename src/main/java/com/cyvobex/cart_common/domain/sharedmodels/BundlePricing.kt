package com.cyvobex.cart_common.domain.sharedmodels

/**
 * Price of a home bundle: originalPrice before the bundle discount, discountedPrice after it. The
 * saving shown to the customer is originalPrice - discountedPrice.
 */
data class BundlePricing(
    val originalPrice: Double = 0.0,
    val discountedPrice: Double = 0.0
)
