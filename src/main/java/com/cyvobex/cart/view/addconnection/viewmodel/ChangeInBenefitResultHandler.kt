/*
 * Callback that applies a change-in-benefit network result to the AddConnectionViewModel it holds.
 * Both outcomes set the global state to SUCCESS with an empty message and then run
 * processFinalSelectedBundle on the real cart sub item. Only success also posts the response on
 * changeBenefitEvent and passes it in.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class ChangeInBenefitResultHandler(private val model: AddConnectionViewModel) :
    (ResponseResult<ChangeInBenefitResponse>) -> Unit {
    override fun invoke(result: ResponseResult<ChangeInBenefitResponse>) {
        when (result) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                model.changeBenefitEvent.postValue(result.data)
                model.processFinalSelectedBundle(model.getRealCartSubItem(), result.data)
            }
            is ResponseResult.Error -> {
                // An error is not shown to the user. The bundle is still processed, just with null
                // benefit data.
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                model.processFinalSelectedBundle(model.getRealCartSubItem(), null)
            }
        }
    }
}
