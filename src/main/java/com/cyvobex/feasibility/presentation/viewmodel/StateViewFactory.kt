/*
 * Each call returns a new, empty ObservableLiveData for view state, created on first lazy access.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.feasibility.presentation.StateView
import unnamed.ObservableLiveData

object StateViewFactory : Function0<ObservableLiveData<StateView>> {
  override operator fun invoke(): ObservableLiveData<StateView> = ObservableLiveData()
}
