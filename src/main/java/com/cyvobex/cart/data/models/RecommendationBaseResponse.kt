/*
 * Wraps a recommendation plan payload in data, alongside the fields inherited from BaseResponse.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse

data class RecommendationBaseResponse(
    val data: RecommendationPlanResponse
) : BaseResponse()
