package com.cyvobex.feasibility.presentation.viewmodel

import android.location.Address
import unnamed.ObservableLiveData

/**
 * Each call returns a new, empty holder for geocoded addresses; the lazy callers take it on first access.
 */
object AddressLiveDataFactory : Function0<ObservableLiveData<Address>> {
  override operator fun invoke(): ObservableLiveData<Address> = ObservableLiveData()
}
