/*
 * Factory object that returns a new, empty SingleLiveEvent for HomesExistingOrder values on every
 * invocation.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.utility.SingleLiveEvent

object HomesExistingOrderEventFactory : () -> SingleLiveEvent<HomesExistingOrder> {
    override fun invoke(): SingleLiveEvent<HomesExistingOrder> {
        return SingleLiveEvent()
    }
}
