/*
 * Returns a new, empty SingleLiveEvent carrying a java.util.ArrayList of DTHRemovePlanData
 * whenever it is invoked.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.utility.SingleLiveEvent

import java.util.ArrayList

object RemovePlanListEventFactory : () -> SingleLiveEvent<ArrayList<DTHRemovePlanData>> {
    override fun invoke(): SingleLiveEvent<ArrayList<DTHRemovePlanData>> {
        return SingleLiveEvent()
    }
}
