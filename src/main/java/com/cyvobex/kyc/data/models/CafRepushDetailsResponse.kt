/*
 * Wraps a CafSubmitOrder as non-null data and extends BaseResponse.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.BaseResponse

data class CafRepushDetailsResponse(
    val data: CafSubmitOrder
) : BaseResponse()
