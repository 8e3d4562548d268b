/*
 * Carries a nullable Booster list alongside BaseResponse fields.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart_common.domain.sharedmodels.Booster
import unnamed.BaseResponse

data class BoosterResponse(
    var successResponse: List<Booster>? = null
) : BaseResponse()
