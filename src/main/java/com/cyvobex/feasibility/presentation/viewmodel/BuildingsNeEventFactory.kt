/*
 * Each call returns a new SingleLiveEvent carrying a whole building and network element response;
 * a lazy field calls it on first access.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse
import com.cyvobex.utility.SingleLiveEvent

object BuildingsNeEventFactory :
    Function0<SingleLiveEvent<BuildingAndNEResponse>> {
  override operator
      fun invoke(): SingleLiveEvent<BuildingAndNEResponse> = SingleLiveEvent()
}
