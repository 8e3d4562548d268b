/*
 * Routes a static data result into the view model with the same steps as
 * GetSimswapStaticDataCallback: success sets SUCCESS and posts to _getStaticDataResult, and
 * failure goes to handleError.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class GetStaticDataCallback(private val viewModel: SimswapViewModel) : (ResponseResult<SimswapStaticDataResponse?>) -> Unit {
    override fun invoke(it: ResponseResult<SimswapStaticDataResponse?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                // The payload may be null; it is posted as is, without a check.
                viewModel._getStaticDataResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
