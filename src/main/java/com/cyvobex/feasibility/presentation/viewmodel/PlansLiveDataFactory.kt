/*
 * Supplies the empty MutableLiveData that holds mapped plan UI data, created lazily on first
 * access.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandPlanUiData

val PlansLiveDataFactory: () -> MutableLiveData<List<BroadbandPlanUiData>> =
    { MutableLiveData() }
