/*
 * Turns a SIM number validation response into view model updates: success sets the global state to
 * SUCCESS, then posts the result; errors become an exception passed to handleError.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class ValidateSimNumberHandler(private val viewModel: SimswapViewModel) :
    (ResponseResult<SimResult>) -> Unit {
    override fun invoke(it: ResponseResult<SimResult>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                viewModel._customerValidationSimNumberResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // The message falls back to the nested error's message; any other result is
                // ignored.
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }

            else -> {
            }
        }
    }
}
