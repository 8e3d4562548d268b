/*
 * Creates a fresh, empty SingleLiveEvent for OTPInfo each time the object is invoked.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.utility.SingleLiveEvent

object OtpInfoEventFactory : () -> SingleLiveEvent<OTPInfo> {
    override fun invoke(): SingleLiveEvent<OTPInfo> {
        return SingleLiveEvent()
    }
}
