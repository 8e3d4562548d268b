/*
 * Returns a new SingleLiveEvent carrying a BundledPlan from each invocation, using the no-argument
 * constructor.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.utility.SingleLiveEvent

private object BundledPlanLiveEventFactory : () -> SingleLiveEvent<BundledPlan> {
    override fun invoke(): SingleLiveEvent<BundledPlan> = SingleLiveEvent()
}
