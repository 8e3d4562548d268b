/*
 * Returns a new SingleLiveEvent carrying AdditionalInfo from each invocation, using its
 * no-argument constructor.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent
import unnamed.AdditionalInfo

private object GenericLiveEventFactory : () -> SingleLiveEvent<AdditionalInfo> {
    override fun invoke(): SingleLiveEvent<AdditionalInfo> = SingleLiveEvent()
}
