/*
 * Handles a number verification response. On success it marks the global state successful, saves
 * the given interaction id into the form data, and posts the possibly null result. On error it
 * hands the message to the view model.
 */
package com.cyvobex.kyc.viewmodels

import com.cyvobex.kyc.data.models.reverification.VerifyNumberResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class VerifyNumberResultHandler(
    private val model: ReverificationViewModel,
    private val interactionId: String
) : Function1<ResponseResult<VerifyNumberResult?>, Unit> {
    override fun invoke(it: ResponseResult<VerifyNumberResult?>) {
        when (it) {
            is ResponseResult.Success -> {
                // Set directly rather than posted, so this update takes effect before the
                // verification data is posted.
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                // The interaction id is stored only once verification succeeds.
                model.formData.interactionId = interactionId
                model.verifyNumberData.postValue(it.data)
            }
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
