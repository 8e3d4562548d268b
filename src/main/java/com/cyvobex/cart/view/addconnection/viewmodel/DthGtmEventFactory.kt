/*
 * Single shared factory whose invoke builds a new, empty SingleLiveEvent for a DTHGTMResponse each
 * time it is called, never reusing one.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.utility.SingleLiveEvent

class DthGtmEventFactory private constructor() : () -> SingleLiveEvent<DTHGTMResponse> {
    override operator fun invoke(): SingleLiveEvent<DTHGTMResponse> = SingleLiveEvent()
    companion object { @JvmField val instance = DthGtmEventFactory() }
}
