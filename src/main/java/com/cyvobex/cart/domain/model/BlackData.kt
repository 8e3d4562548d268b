/*
 * Holds one bundle's catalog data, plus mutable selection fields that data-class equality and copy
 * ignore.
 */
package com.cyvobex.cart.domain.model

data class BlackData(
    val bundleFamily: String,
    val bundleId: String,
    val bundlePricing: BundlePricingData? = null,
    val plans: List<PlansData>? = null
) {
    var isSelected: Boolean = false
    var selectedCount: Int = 0
    var selectedPlan: String? = null
}
