/*
 * Factory object whose every invocation returns a new, empty SingleLiveEvent for
 * DTHRemovePlanData.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.utility.SingleLiveEvent

object RemovePlanEventFactory : () -> SingleLiveEvent<DTHRemovePlanData> {
    override fun invoke(): SingleLiveEvent<DTHRemovePlanData> {
        return SingleLiveEvent()
    }
}
