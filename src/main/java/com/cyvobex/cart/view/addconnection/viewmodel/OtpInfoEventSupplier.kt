/*
 * Builds a separate, new, empty OTPInfo SingleLiveEvent per call, like OtpInfoEventFactory.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.utility.SingleLiveEvent

object OtpInfoEventSupplier : () -> SingleLiveEvent<OTPInfo> {
    override fun invoke(): SingleLiveEvent<OTPInfo> {
        return SingleLiveEvent()
    }
}
