/*
 * Each call returns a new, empty ObservableLiveData for a single network element, created on first
 * lazy access.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement
import unnamed.ObservableLiveData

object NetworkElementFactory : Function0<ObservableLiveData<NetworkElement>> {
  override operator fun invoke(): ObservableLiveData<NetworkElement> = ObservableLiveData()
}
