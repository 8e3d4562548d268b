/*
 * Handles a POS and user image validation result without posting to any view-model field: success
 * sets the global state to SUCCESS and passes the payload straight to the listener, while failure
 * first notifies the optional failure callback and then reports to handleErrorData.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.PosAndUserImageValidate
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class PosAndUserImageValidationsCallback(
    private val viewModel: SimswapViewModel,
    private val listener: (PosAndUserImageValidate?) -> Unit,
    private val failure: ((String?) -> Unit)?
) : (ResponseResult<PosAndUserImageValidate?>) -> Unit {
    override fun invoke(it: ResponseResult<PosAndUserImageValidate?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                listener(it.data)
            }

            is ResponseResult.Error -> {
                // Skipped when failure is null; it receives the same message string that the
                // exception below is built from.
                failure?.invoke(it.message ?: it.error?.message)
                viewModel.handleErrorData(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
