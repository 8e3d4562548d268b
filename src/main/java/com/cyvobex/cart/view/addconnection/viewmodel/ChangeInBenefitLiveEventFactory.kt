/*
 * Returns a new SingleLiveEvent carrying a ChangeInBenefitResponse from each invocation, built
 * through the no-argument constructor.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.utility.SingleLiveEvent

private object ChangeInBenefitLiveEventFactory : () -> SingleLiveEvent<ChangeInBenefitResponse> {
    override fun invoke(): SingleLiveEvent<ChangeInBenefitResponse> = SingleLiveEvent()
}
