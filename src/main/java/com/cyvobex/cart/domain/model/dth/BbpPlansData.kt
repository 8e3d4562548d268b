/*
 * Named group of bundles; the expansion flag and counter are left out of equality.
 */
package com.cyvobex.cart.domain.model.dth

data class BbpPlansData(
    val bundleName: String,
    val bundles: ArrayList<BbpBundleData>
) {
    var isExpanded = false
    var selectedPlans = 0
}
