/*
 * Wraps a GTM live flag plus STB details, a position and OTT eligibility, all set after
 * construction.
 */
package com.cyvobex.cart.data.models.dth_models_new

import com.cyvobex.cart.data.models.CatalogPlanResponse

data class DTHGTMResponse(
    val isGtmLive: Boolean
) {
    var stbDetails: CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails? = null
    /**
     * Stays -1 until a position is assigned.
     */
    var pos: Int = -1
    /**
     * Nullable, yet starts as false rather than null.
     */
    var ottEligible: Boolean? = false
}
