/*
 * Routes a dynamic message template response into SimswapViewModel: success marks the global state
 * SUCCESS, then posts the string to _dynamicMessageTemplateResult; errors go to handleErrorData.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

/**
 * Handles the dynamic message template response.
 */
internal class FetchDynamicMessageTemplateCallback(private val viewModel: SimswapViewModel) :
    (ResponseResult<String>) -> Unit {
    override fun invoke(it: ResponseResult<String>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                viewModel._dynamicMessageTemplateResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Falls back to the nested error's message when the result's own message is null.
                viewModel.handleErrorData(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
