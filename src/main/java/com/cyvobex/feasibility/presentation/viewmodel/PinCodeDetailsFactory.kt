/*
 * Each call returns a new, empty ObservableLiveData for pincode details, created on first lazy
 * access.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.feasibility.domain.domainmodels.PinCodeDetails
import unnamed.ObservableLiveData

object PinCodeDetailsFactory : Function0<ObservableLiveData<PinCodeDetails>> {
  override operator fun invoke(): ObservableLiveData<PinCodeDetails> = ObservableLiveData()
}
