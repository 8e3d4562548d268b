package com.cyvobex.feasibility.presentation.viewmodel

import android.location.Location
import unnamed.ObservableLiveData

/**
 * Supplies an empty holder for location fixes on first lazy access.
 */
object LocationLiveDataFactory : Function0<ObservableLiveData<Location>> {
  override operator fun invoke(): ObservableLiveData<Location> = ObservableLiveData()
}
