/*
 * Routes a state list result into the view model: success sets the global state to SUCCESS and
 * posts the result, which may be null, to _simswapStateResult.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class GetStateListCallback(private val viewModel: SimswapViewModel) : (ResponseResult<SimswapStateResult?>) -> Unit {
    override fun invoke(it: ResponseResult<SimswapStateResult?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                viewModel._simswapStateResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Unlike GetCityListCallback, errors here go to handleError, not handleErrorData.
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
