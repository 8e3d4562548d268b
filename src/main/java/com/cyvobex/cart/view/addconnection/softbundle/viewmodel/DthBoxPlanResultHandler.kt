/*
 * Relays a DTH set-top-box plan result to model.dthResponseEvent. Success sets the global state to
 * SUCCESS and posts a DthResponse that wraps the data. An error leaves the global state untouched
 * and posts a DthResponse with null data, the error code as status (500 when absent) and the error
 * message.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class DthBoxPlanResultHandler(
    private val model: SoftBundleViewModel,
) : Function1<ResponseResult<CatalogPlanResponse.DthResponse.DthBoxPlan>, Unit> {
    override fun invoke(it: ResponseResult<CatalogPlanResponse.DthResponse.DthBoxPlan>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                model.dthResponseEvent.postValue(CatalogPlanResponse.DthResponse(it.data))
            }
            is ResponseResult.Error -> {
                model.dthResponseEvent.postValue(
                    CatalogPlanResponse.DthResponse(null).apply {
                        status = it.code ?: 500
                        message = it.message
                    }
                )
            }
        }
    }
}
