/*
 * Each invocation returns a new SingleLiveEvent that carries String values.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent

@Suppress("unused")
internal object StringEventSupplier : () -> SingleLiveEvent<String> {
  override fun invoke(): SingleLiveEvent<String> {
    return SingleLiveEvent()
  }
}
