/*
 * Holds a home-plan catalog entry as a CatalogData subtype, with nullable plans, bundle pricing,
 * bundle identifiers and a benefits list.
 */
package com.cyvobex.cart.domain.model

import com.cyvobex.cart_common.domain.sharedmodels.BundlePricing
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans

data class CatalogHomePlans(
    val plans: ArrayList<HomePlans>?,
    val bundlePricing: BundlePricing?,
    val bundleFamily: String?,
    val bundlePlan: String?,
    val bundleId: String?,
    val bundleBenefits: ArrayList<BundleBenefits>?,
    val existingHomesId: String? = null
) : CatalogData() {

    /**
     * Each benefit pairs a non-null name with a non-null value.
     */
    data class BundleBenefits(val benefitName: String, val benefitValue: String)
}
