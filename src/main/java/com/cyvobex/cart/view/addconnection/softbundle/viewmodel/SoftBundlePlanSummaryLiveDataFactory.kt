/*
 * Each call returns a new, empty MutableLiveData for PlanData, the value
 * CatalogServicesResultHandler builds.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import androidx.lifecycle.MutableLiveData
import unnamed.PlanData

private val SoftBundlePlanSummaryLiveDataFactory: () -> MutableLiveData<PlanData> = { MutableLiveData() }
