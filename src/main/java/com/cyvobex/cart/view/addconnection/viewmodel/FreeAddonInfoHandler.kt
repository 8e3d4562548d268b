/*
 * Delivers a free add-on info result. Success sets the global state to SUCCESS and posts the
 * response to the free add-on live data, while an error is wrapped for handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.FreeAddonInfoResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import unnamed.BaseViewModel

internal class FreeAddonInfoHandler(
    private val model: AddConnectionViewModel
) : (ResponseResult<FreeAddonInfoResponse>) -> Unit {

    override fun invoke(it: ResponseResult<FreeAddonInfoResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                // Only the nested data field is posted, not the whole response.
                model.getFreeAddonLiveData().postValue(it.data.data)
            }
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
