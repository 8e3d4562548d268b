package com.cyvobex.cart.view.addconnection.viewmodel

import unnamed.ValueEmitter

/**
 * Each call returns a new emitter, so no emitted value is shared.
 */
@Suppress("unused")
internal object DoubleEmitterSupplier : () -> ValueEmitter<Double> {
  override fun invoke(): ValueEmitter<Double> {
    return ValueEmitter()
  }
}
