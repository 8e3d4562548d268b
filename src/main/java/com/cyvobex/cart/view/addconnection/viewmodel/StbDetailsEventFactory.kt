/*
 * Single shared factory that returns a new, empty SingleLiveEvent holding an ArrayList of the
 * StbDetails type nested under the catalog plan response; invoke's return type is inferred from
 * that constructor call.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.utility.SingleLiveEvent

class StbDetailsEventFactory private constructor() :
    () -> SingleLiveEvent<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>> {
    override operator fun invoke() = SingleLiveEvent<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>>()
    companion object { @JvmField val instance = StbDetailsEventFactory() }
}
