/*
 * Each call returns a new, empty MutableLiveData for DthPlanSummaryData, private to its file.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryData

private val DthPlanSummaryLiveDataFactory: () -> MutableLiveData<DthPlanSummaryData> = { MutableLiveData() }
