/*
 * Routes an eSIM number lookup result into the view model: success sets the global state to
 * SUCCESS and posts the payload to _validateEsimNumberData, while an error becomes an exception
 * passed to handleError.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class FetchEsimNumberCallback(private val viewModel: SimswapViewModel) : (ResponseResult<ESimSimswapResult?>) -> Unit {
    override fun invoke(it: ResponseResult<ESimSimswapResult?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                viewModel._validateEsimNumberData.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // The exception message is it.message, or the wrapped error's message when that is
                // null; with both null the exception has no message.
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }
        }

    }
}
