/*
 * Routes a static data result into the view model: success sets the global state to SUCCESS and
 * posts the response to _getStaticDataResult. GetStaticDataCallback writes the same field, so
 * observers cannot tell which callback delivered a value.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class GetSimswapStaticDataCallback(private val viewModel: SimswapViewModel) : (ResponseResult<SimswapStaticDataResponse?>) -> Unit {
    override fun invoke(it: ResponseResult<SimswapStaticDataResponse?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                viewModel._getStaticDataResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // An error leaves _getStaticDataResult untouched.
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
