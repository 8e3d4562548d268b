package com.cyvobex.feasibility.presentation.viewmodel

import android.location.Address
import unnamed.ObservableLiveData

/**
 * Supplies an empty holder for geocoded addresses on first lazy access.
 */
object AddressLiveDataFactory : Function0<ObservableLiveData<Address>> {
  override operator fun invoke(): ObservableLiveData<Address> = ObservableLiveData()
}
