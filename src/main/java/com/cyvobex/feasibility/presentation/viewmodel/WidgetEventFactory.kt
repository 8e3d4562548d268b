/*
 * Each call returns a new SingleLiveEvent that forwards widget event data after it has been
 * applied.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.feasibility.WidgetEventData
import com.cyvobex.utility.SingleLiveEvent

object WidgetEventFactory : Function0<SingleLiveEvent<WidgetEventData>> {
  override operator fun invoke(): SingleLiveEvent<WidgetEventData> = SingleLiveEvent()
}
