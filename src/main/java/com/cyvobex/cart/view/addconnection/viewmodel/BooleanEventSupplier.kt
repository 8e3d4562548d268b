/*
 * Like BooleanEventFactory2, each call builds a separate, empty Boolean SingleLiveEvent.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent

object BooleanEventSupplier : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent()
    }
}
