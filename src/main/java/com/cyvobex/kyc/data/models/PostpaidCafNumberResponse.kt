/*
 * Adds a CafResponseData payload to the fields inherited from EcafBaseResponse.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class PostpaidCafNumberResponse(
    val successResponse: CafResponseData
) : EcafBaseResponse()
