/*
 * Returns a new, empty Boolean SingleLiveEvent on every call, serving as a factory.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent

object BooleanEventFactory2 : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent()
    }
}
