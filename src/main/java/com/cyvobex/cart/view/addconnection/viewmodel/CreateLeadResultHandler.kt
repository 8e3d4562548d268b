/*
 * Callback that routes a create-lead result into the view model. Success marks the global state
 * SUCCESS and posts the response to the create-lead live data; an error becomes an exception
 * passed to handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class CreateLeadResultHandler(private val model: AddConnectionViewModel) :
    (ResponseResult<CreateLeadResponse>) -> Unit {
    override fun invoke(result: ResponseResult<CreateLeadResponse>) {
        when (result) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                model.getCreateLeadLiveData().postValue(result.data)
            }
            is ResponseResult.Error -> {
                // Prefers the result's own message and falls back to the wrapped error's message;
                // if both are null, the exception carries a null message.
                val msg = if (result.message != null) result.message else result.error?.message
                model.handleError(java.lang.Exception(msg))
            }
        }
    }
}
