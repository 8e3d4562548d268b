/*
 * Single shared factory with a private constructor whose invoke returns a new, empty
 * SingleLiveEvent typed for DTHRemovePlanData on every call.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.utility.SingleLiveEvent

class DthRemovePlanEventFactory private constructor() : () -> SingleLiveEvent<DTHRemovePlanData> {
    override operator fun invoke(): SingleLiveEvent<DTHRemovePlanData> = SingleLiveEvent()
    companion object { @JvmField val instance = DthRemovePlanEventFactory() }
}
