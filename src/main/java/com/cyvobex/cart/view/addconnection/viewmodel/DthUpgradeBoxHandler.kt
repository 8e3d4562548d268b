/*
 * Handles the result of a DTH GTM request for one upgrade box. On success it sets the view model's
 * global state to SUCCESS, stamps the response with the values it was built with, and posts the
 * response to the DTH GTM live data. On error it passes an Exception to handleError, using the
 * result's message or, when that is null, the underlying error's message.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import unnamed.BaseViewModel

internal class DthUpgradeBoxHandler(
    private val model: AddConnectionViewModel,
    private val pos: Int,
    private val stbDetails: CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails?,
    private val ottEligible: Boolean?
) : (ResponseResult<DTHGTMResponse>) -> Unit {

    override fun invoke(it: ResponseResult<DTHGTMResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                // The response object is changed in place before posting, so the observer gets
                // pos, stbDetails and ottEligible together with the data.
                it.data.pos = pos
                it.data.stbDetails = stbDetails
                it.data.ottEligible = ottEligible
                model.getDthGtmLiveData().postValue(it.data)
            }

            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }

}
