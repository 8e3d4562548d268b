/*
 * Each call returns a new SingleLiveEvent signalling a reopened task.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.utility.SingleLiveEvent

object ReOpenedEventFactory : Function0<SingleLiveEvent<Boolean>> {
  override operator fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
