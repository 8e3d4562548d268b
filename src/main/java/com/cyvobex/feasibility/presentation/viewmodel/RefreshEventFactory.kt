/*
 * Each call returns a new SingleLiveEvent for refresh requests.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.utility.SingleLiveEvent

object RefreshEventFactory : Function0<SingleLiveEvent<Boolean>> {
  override operator fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
