/*
 * Returns a new SingleLiveEvent of Boolean from each invocation.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent

private object BooleanLiveEventFactory : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
