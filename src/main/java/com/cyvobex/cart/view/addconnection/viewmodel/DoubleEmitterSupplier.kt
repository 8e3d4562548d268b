/*
 * Produces a fresh SingleLiveEvent carrying Double values on every invocation, one instance per
 * call.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent

@Suppress("unused")
internal object DoubleEmitterSupplier : () -> SingleLiveEvent<Double> {
  override fun invoke(): SingleLiveEvent<Double> {
    return SingleLiveEvent()
  }
}
