/*
 * Returns a new SingleLiveEvent carrying a PinCodeResponse from each invocation, built through the
 * no-argument constructor.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.utility.SingleLiveEvent

private object PinCodeLiveEventFactory : () -> SingleLiveEvent<PinCodeResponse> {
    override fun invoke(): SingleLiveEvent<PinCodeResponse> = SingleLiveEvent()
}
