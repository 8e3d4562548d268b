/*
 * Works like BooleanEventFactory: the private constructor leaves instance as the only object, and
 * each invoke builds a fresh Boolean event.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent

class BooleanEventFactoryAlt private constructor() : () -> SingleLiveEvent<Boolean> {
    override operator fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
    companion object { @JvmField val instance = BooleanEventFactoryAlt() }
}
