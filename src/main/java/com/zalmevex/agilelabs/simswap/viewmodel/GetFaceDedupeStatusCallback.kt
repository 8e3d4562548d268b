/*
 * Routes a face dedupe status result into the view model: success sets the global state to SUCCESS
 * and posts the status, which may be null, to _dedupeImageStatus.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.DedupeImageStatus
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class GetFaceDedupeStatusCallback(private val viewModel: SimswapViewModel) : (ResponseResult<DedupeImageStatus?>) -> Unit {
    override fun invoke(it: ResponseResult<DedupeImageStatus?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                viewModel._dedupeImageStatus.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Failure goes through handleErrorData, and nothing is posted to
                // _dedupeImageStatus, so that field gets no update on error.
                viewModel.handleErrorData(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
