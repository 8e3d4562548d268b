/*
 * Each call returns a new, empty ObservableLiveData for a list of network elements, created on
 * first lazy access.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement
import unnamed.ObservableLiveData

object NetworkElementsFactory : Function0<ObservableLiveData<List<NetworkElement>>> {
  override operator fun invoke(): ObservableLiveData<List<NetworkElement>> = ObservableLiveData()
}
