/*
 * Wraps one CoipAddOnFeasibilityResult under successResponse in the EcafBaseResponse shape.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.EcafBaseResponse

data class CoipAddOnFeasibilityResponse(
    val successResponse: CoipAddOnFeasibilityResult
) : EcafBaseResponse()
