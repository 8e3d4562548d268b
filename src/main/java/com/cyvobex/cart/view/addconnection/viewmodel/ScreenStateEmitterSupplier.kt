package com.cyvobex.cart.view.addconnection.viewmodel

import unnamed.ScreenState
import unnamed.ValueEmitter

/**
 * Each call returns a new emitter, so no screen state is shared.
 */
@Suppress("unused")
internal object ScreenStateEmitterSupplier : () -> ValueEmitter<ScreenState> {
  override fun invoke(): ValueEmitter<ScreenState> {
    return ValueEmitter()
  }
}
