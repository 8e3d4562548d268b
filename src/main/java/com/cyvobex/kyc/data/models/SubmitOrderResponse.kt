/*
 * Wraps an optional submission outcome in the shared base response fields.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.BaseResponse

data class SubmitOrderResponse(
    val data: SubmitKycResponseData?
) : BaseResponse()
