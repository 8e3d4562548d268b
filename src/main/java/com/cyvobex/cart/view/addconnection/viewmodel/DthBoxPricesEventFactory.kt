/*
 * Shared factory, with instance as its only object, that creates a fresh, empty SingleLiveEvent
 * carrying a list of DthBoxPrices on each call.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.utility.SingleLiveEvent

class DthBoxPricesEventFactory private constructor() : () -> SingleLiveEvent<List<DthBoxPrices>> {
    override operator fun invoke(): SingleLiveEvent<List<DthBoxPrices>> = SingleLiveEvent()
    companion object { @JvmField val instance = DthBoxPricesEventFactory() }
}
