/*
 * Carries original and discounted prices as strings, split into recurring and non-recurring
 * amounts, some with tax.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * Each price defaults to "0.0" but still accepts null, and advanceRentalFlag defaults to false.
 */
data class PricingDetails(
    val originalPrice: String? = "0.0",
    val originalRecurringPrice: String? = "0.0",
    val originalRecurringPriceWihTax: String? = "0.0",
    val originalNonRecurringPrice: String? = "0.0",
    val originalNonRecurringPriceWithTax: String? = "0.0",
    val discountedPrice: String? = "0.0",
    val discountedRecurringPrice: String? = "0.0",
    val discountedNonRecurringPrice: String? = "0.0",
    val discountedPriceWithTax: String? = "0.0",
    val originalPriceWithTax: String? = "0.0",
    val advanceRentalFlag: Boolean = false
)
