/*
 * Shared factory, with instance as its only object, that hands out a new, empty SingleLiveEvent
 * for a CreateLeadResponse on each call.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.utility.SingleLiveEvent

class CreateLeadEventFactory private constructor() : () -> SingleLiveEvent<CreateLeadResponse> {
    override operator fun invoke(): SingleLiveEvent<CreateLeadResponse> = SingleLiveEvent()
    companion object { @JvmField val instance = CreateLeadEventFactory() }
}
