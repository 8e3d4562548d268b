package com.cyvobex.feasibility.presentation.viewmodel

import android.location.Location
import unnamed.ObservableLiveData

/**
 * Each call returns a new, empty holder for device locations; the lazy callers take it on first access.
 */
object LocationLiveDataFactory : Function0<ObservableLiveData<Location>> {
  override operator fun invoke(): ObservableLiveData<Location> = ObservableLiveData()
}
