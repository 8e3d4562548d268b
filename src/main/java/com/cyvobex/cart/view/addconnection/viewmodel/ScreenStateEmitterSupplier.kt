/*
 * Creates a fresh SingleLiveEvent of GlobalState on each invocation, so every holder gets its own
 * screen-state emitter.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent

@Suppress("unused")
internal object ScreenStateEmitterSupplier : () -> SingleLiveEvent<GlobalState> {
  override fun invoke(): SingleLiveEvent<GlobalState> {
    return SingleLiveEvent()
  }
}
