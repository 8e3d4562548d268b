/*
 * Holds a list of service plans as one bundle.
 */
package com.cyvobex.cart.domain.model.homeplan

import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart_common.domain.sharedmodels.BundlePricing
import com.cyvobex.cart_common.domain.sharedmodels.ServicePlan

data class BundledPlan(

    val plans: List<ServicePlan>,
){

    /**
     * These properties have fixed initial values outside the constructor, so equals, hashCode,
     * copy and toString ignore them.
     */
    val bundleBenefits: ArrayList<CatalogHomePlans.BundleBenefits>? = null
    val bundlePricing: BundlePricing? = null
    val bundleFamily = ""
    val bundledPlan = ""
    val bundlePlan = ""
    val bundleId = ""

}
