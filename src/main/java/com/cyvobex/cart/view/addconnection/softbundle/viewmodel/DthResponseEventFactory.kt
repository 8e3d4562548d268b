/*
 * Each call makes a new SingleLiveEvent for DthResponse values, the type that
 * DthBoxPlanResultHandler posts.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.utility.SingleLiveEvent

private val DthResponseEventFactory: () -> SingleLiveEvent<CatalogPlanResponse.DthResponse> = { SingleLiveEvent() }
