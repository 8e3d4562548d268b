/*
 * Each call returns a new, empty ObservableLiveData for building lists; the view model's lazy
 * field calls it once, on first access.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.feasibility.domain.datamodel.response.common.Building
import unnamed.ObservableLiveData

object BuildingListFactory : Function0<ObservableLiveData<List<Building>>> {
  override operator fun invoke(): ObservableLiveData<List<Building>> = ObservableLiveData()
}
