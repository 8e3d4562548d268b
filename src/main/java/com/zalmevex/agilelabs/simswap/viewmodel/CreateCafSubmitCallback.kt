/*
 * Routes a create-CAF submit response into SimswapViewModel: success sets the global state to
 * SUCCESS with an empty message, then posts the data to _simswapCreateCAFResult; errors go to
 * handleErrorData.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

/**
 * Handles the create-CAF submit response.
 */
internal class CreateCafSubmitCallback(private val viewModel: SimswapViewModel) :
    (ResponseResult<SimswapCreateCAFResult>) -> Unit {
    override fun invoke(it: ResponseResult<SimswapCreateCAFResult>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                viewModel._simswapCreateCAFResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Uses the result's own message, else the nested error's; if both are null, the
                // Exception carries no message.
                viewModel.handleErrorData(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
