/*
 * Wraps a DthPlanSummaryData payload in data and extends TimedMetadataResponse.
 */
package com.cyvobex.cart.data.models.dth_models

import unnamed.TimedMetadataResponse

data class DthPlanSummaryResponse(
    val data : DthPlanSummaryData) :TimedMetadataResponse ()
