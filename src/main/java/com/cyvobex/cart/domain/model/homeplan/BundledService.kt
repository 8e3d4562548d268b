/*
 * Carries one bundled service's account, type, lob, rtn, plan, final plan price and Si list, all
 * required and non-null.
 */
package com.cyvobex.cart.domain.model.homeplan

import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.cart_common.domain.sharedmodels.Si

data class  BundledService(
    val accountId: String,
    val bundledServiceType: String,
    val finalPlanPrice: HomePlans.FinalPlanPrice,
    val lob: String,
    val plan: HomePlans.Plan,
    val rtn: String,
    val siList: List<Si>
)
