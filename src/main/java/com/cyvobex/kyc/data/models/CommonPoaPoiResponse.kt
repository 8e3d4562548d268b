/*
 * Adds a nullable CommonPoaPoiData payload to BaseResponse, so callers must null-check data.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.BaseResponse

data class CommonPoaPoiResponse(
    val data: CommonPoaPoiData?
) : BaseResponse()
