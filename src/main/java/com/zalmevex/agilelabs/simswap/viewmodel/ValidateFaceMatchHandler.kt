/*
 * Turns a face-match response into view model updates: success sets the global state to SUCCESS,
 * then posts the result; errors go to handleErrorData.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.ValidateFaceMatch
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class ValidateFaceMatchHandler(private val viewModel: SimswapViewModel) :
    (ResponseResult<ValidateFaceMatch>) -> Unit {
    override fun invoke(it: ResponseResult<ValidateFaceMatch>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                viewModel._validateFaceMatch.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Uses the response message, or the nested error's message when that is null; any
                // other result type is ignored.
                viewModel.handleErrorData(Exception(it.message ?: it.error?.message))
            }

            else -> {
            }
        }
    }
}
