/*
 * Forwards an OTP request result to the view model. Success attaches the originating request model
 * and posts the result to the OTP live data. An error is reported through handleError, and global
 * state is not touched in either case.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.OtpRequestModel
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.networking.helpers.ResponseResult
import unnamed.BaseViewModel

internal class OtpResultHandler(
    private val otpRequestModel: OtpRequestModel,
    private val model: AddConnectionViewModel
) :
    (ResponseResult<OtpResult>) -> Unit {

    override fun invoke(it: ResponseResult<OtpResult>) {
        when (it) {
            // post response to otp event
            is ResponseResult.Success -> {
                // Attaching the request lets observers of the OTP result read which request
                // produced it.
                it.data.otpRequestModel = otpRequestModel
                model.getOtpResultLiveData().postValue(it.data)
            }
            // report the failure on the view model
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
