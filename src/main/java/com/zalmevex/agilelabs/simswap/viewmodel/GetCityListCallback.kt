/*
 * Routes a city list result into the view model: success sets the global state to SUCCESS and
 * posts the payload to _simswapCityResult.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapCityResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class GetCityListCallback(private val viewModel: SimswapViewModel) : (ResponseResult<SimswapCityResponse?>) -> Unit {
    override fun invoke(it: ResponseResult<SimswapCityResponse?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                viewModel._simswapCityResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Errors go to handleErrorData rather than handleError, unlike the eSIM, inbox and
                // payment callbacks.
                viewModel.handleErrorData(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
