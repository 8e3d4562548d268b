/*
 * Supplies a new, empty SingleLiveEvent for CombinedJourneyResponse values each time the object is
 * invoked as a function.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.utility.SingleLiveEvent

@Suppress("unused")
internal object CombinedJourneyEventSupplier :
    () -> SingleLiveEvent<CombinedJourneyResponse> {
  override fun invoke(): SingleLiveEvent<CombinedJourneyResponse> {
    return SingleLiveEvent()
  }
}
