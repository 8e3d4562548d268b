/*
 * Each call returns a new SingleLiveEvent carrying a redo prompt string.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.utility.SingleLiveEvent

object RedoEventFactory : Function0<SingleLiveEvent<String>> {
  override operator fun invoke(): SingleLiveEvent<String> = SingleLiveEvent()
}
