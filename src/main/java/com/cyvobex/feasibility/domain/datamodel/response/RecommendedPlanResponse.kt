/*
 * Extends BaseResponse with a single required BroadbandData payload named data.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.utility.BaseResponse

data class RecommendedPlanResponse(
    val data: BroadbandData
): BaseResponse()
