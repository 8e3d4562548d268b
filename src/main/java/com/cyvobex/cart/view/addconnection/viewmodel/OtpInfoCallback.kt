/*
 * Handles an OTP-info response. It stamps the requested type and mandatory flag onto the returned
 * object and publishes it to one of two view-model events. useMandatoryEvent picks the
 * otpDetailsEvent stream over otpInfoEvent. Errors go to handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.Function1

internal class OtpInfoCallback(
    private val model: AddConnectionViewModel,
    private val type: String,
    private val mandatory: Boolean,
    private val useMandatoryEvent: Boolean
) : Function1<ResponseResult<OTPInfo>, Unit> {
    override fun invoke(it: ResponseResult<OTPInfo>) {
        if (it is ResponseResult.Success) {
            // Assigning value, unlike the postValue below, must happen on the main thread.
            model.globalStateData.value = GlobalState(State.SUCCESS, "")
            // The response object itself is mutated before it is emitted, so observers receive the
            // caller's type and flag.
            it.data.type = type
            it.data.isMandatory = mandatory
            (if (useMandatoryEvent) model.otpDetailsEvent() else model.otpInfoEvent()).postValue(it.data)
        } else if (it is ResponseResult.Error) {
            model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
