/*
 * Adapts a profile request result. Success hands the Profile to the caller-supplied onSuccess
 * callback, and an error wraps the message, or the underlying error's message when that is null,
 * in an Exception for handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.networking.helpers.ResponseResult
import unnamed.BaseViewModel

private class ProfileResultHandler(
    private val onSuccess: (Profile) -> Unit,
    private val model: AddConnectionViewModel
) : (ResponseResult<Profile>) -> Unit {
    override fun invoke(it: ResponseResult<Profile>) {
        when (it) {
            is ResponseResult.Success -> onSuccess.invoke(it.data)
            // report the failure on the view model
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
