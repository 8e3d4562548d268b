/*
 * Returns a new SingleLiveEvent carrying a Boolean and Int pair from each invocation.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent

private object PairLiveEventFactory : () -> SingleLiveEvent<Pair<Boolean, Int>> {
    override fun invoke(): SingleLiveEvent<Pair<Boolean, Int>> = SingleLiveEvent()
}
