/*
 * Carries TariffData under two nullable fields, successResponse and result, and extends
 * EcafBaseResponse.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.EcafBaseResponse

data class TariffDetailResponse(
    val successResponse: TariffData?,
    val result: TariffData?
) : EcafBaseResponse()
