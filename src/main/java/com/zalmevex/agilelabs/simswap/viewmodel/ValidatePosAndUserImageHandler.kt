/*
 * Posts a successful POS and user image validation result to the view model and routes errors to
 * handleError; unlike the sibling handlers, it leaves the global state untouched on success.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.ValidatePosAndUserImage
import com.cyvobex.networking.helpers.ResponseResult

internal class ValidatePosAndUserImageHandler(private val viewModel: SimswapViewModel) :
    (ResponseResult<ValidatePosAndUserImage>) ->
    Unit {
    override fun invoke(it: ResponseResult<ValidatePosAndUserImage>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel._validatePosAndUserImage.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Falls back to the nested error's message.
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }
            else -> {
            }
        }
    }
}
