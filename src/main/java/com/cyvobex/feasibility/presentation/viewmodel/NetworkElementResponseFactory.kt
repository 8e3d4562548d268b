/*
 * Each call returns a new SingleLiveEvent for network element responses; the view model creates it
 * lazily on first use.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.utility.SingleLiveEvent

object NetworkElementResponseFactory : Function0<SingleLiveEvent<NetworkElementResponse>> {
  override operator fun invoke(): SingleLiveEvent<NetworkElementResponse> = SingleLiveEvent()
}
