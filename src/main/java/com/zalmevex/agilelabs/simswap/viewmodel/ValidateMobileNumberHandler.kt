/*
 * Turns a mobile-number validation response into view model updates: success sets the global state
 * to SUCCESS with an empty message, then posts the result; errors go to handleError.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyNumberResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class ValidateMobileNumberHandler(private val viewModel: SimswapViewModel) :

    (ResponseResult<SimswapVerifyNumberResult>) -> Unit {
    override fun invoke(it: ResponseResult<SimswapVerifyNumberResult>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                viewModel._customerValidationMobileNumberResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Exception text falls back to the nested error's message; other results do
                // nothing.
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }

            else -> {
            }
        }
    }
}
