/*
 * Returns a new, empty SingleLiveEvent for OtpResult values whenever the object is invoked.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.utility.SingleLiveEvent

object OtpResultEventFactory : () -> SingleLiveEvent<OtpResult> {
    override fun invoke(): SingleLiveEvent<OtpResult> {
        return SingleLiveEvent()
    }
}
