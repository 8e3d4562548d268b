/*
 * Routes an inbox detail result into the view model: success sets the global state to SUCCESS and
 * posts the data, while failure reports the error and also posts the request code given at
 * construction, so observers can tell which call failed.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class FetchInboxDetailsCallback(private val viewModel: SimswapViewModel, private val apiRequestCode: Int) : (ResponseResult<InboxDetailData?>) -> Unit {
    override fun invoke(it: ResponseResult<InboxDetailData?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                viewModel._inboxDetailData.postValue(it.data)
            }
            is ResponseResult.Error -> {
                viewModel.handleError(Exception(it.message ?: it.error?.message))
                // Runs after handleError, so the error is reported before the request code is
                // posted.
                viewModel._apiErrorWithRequestId.postValue(apiRequestCode)
            }
        }
    }
}
