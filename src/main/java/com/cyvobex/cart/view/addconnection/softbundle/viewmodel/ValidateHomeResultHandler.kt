/*
 * Handles the home-validation result. Success marks the global state SUCCESS, stores the first
 * bundled plan in bundledPlanOut() and then calls updatePlansInfo. An error goes to handleError
 * with its message, or with the cause's message.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.cyvobex.cart.data.models.home.ValidateHomeResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

private class ValidateHomeResultHandler(private val model: SoftBundleViewModel) :
    Function1<ResponseResult<ValidateHomeResponse>, Unit> {
    override fun invoke(it: ResponseResult<ValidateHomeResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                // bundledPlans must be non-null and non-empty, otherwise !! or [0] throws before
                // updatePlansInfo runs.
                model.bundledPlanOut().value = it.data.bundledPlans!![0]
                model.updatePlansInfo()
            }
            is ResponseResult.Error -> {
                model.handleError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
