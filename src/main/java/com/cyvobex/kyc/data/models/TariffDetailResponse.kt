/*
 * Tariff response that can carry TariffData under either successResponse or result, each possibly
 * null.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class TariffDetailResponse(
    val successResponse: TariffData?,
    val result: TariffData?
) : EcafBaseResponse()
