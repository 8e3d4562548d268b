/*
 * Supplies a new SingleLiveEvent carrying ActionData values each time it is invoked.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.utility.SingleLiveEvent
import unnamed.ActionData

@Suppress("unused")
internal object UnitEventSupplier : () -> SingleLiveEvent<ActionData> {
  override fun invoke(): SingleLiveEvent<ActionData> {
    return SingleLiveEvent()
  }
}
