/*
 * Pairs a nullable PlanIdDetail payload with what BaseResponse inherits.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.cyvobex.utility.BaseResponse

data class PlanIdResponse(
    val data: PlanIdDetail?
) : BaseResponse()
