/*
 * Returns a new SingleLiveEvent carrying an ArrayList of CatalogPlanDetails from each invocation,
 * built through the no-argument constructor.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.utility.SingleLiveEvent

private object CatalogPlanListFactory : () -> SingleLiveEvent<ArrayList<CatalogPlanDetails>> {
    override fun invoke(): SingleLiveEvent<ArrayList<CatalogPlanDetails>> = SingleLiveEvent()
}
