/*
 * Each call returns a new SingleLiveEvent for user-facing message strings.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.utility.SingleLiveEvent

object MessageEventFactory : Function0<SingleLiveEvent<String>> {
  override operator fun invoke(): SingleLiveEvent<String> = SingleLiveEvent()
}
