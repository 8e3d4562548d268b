/*
 * Each call returns a new SingleLiveEvent for the feasibility enable flag.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.utility.SingleLiveEvent

object FeasibilityEnabledFactory : Function0<SingleLiveEvent<Boolean>> {
  override operator fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
