/*
 * Creates a new, empty SingleLiveEvent holding a Boolean paired with a Long on each call.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent

object PlanPriceEventFactory : () -> SingleLiveEvent<Pair<Boolean, Long>> {
    override fun invoke(): SingleLiveEvent<Pair<Boolean, Long>> {
        return SingleLiveEvent()
    }
}
