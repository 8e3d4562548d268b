/*
 * Gson model for a reserve-number reply: the JSON "data" object is read into successResponse,
 * whose only field is viewId.
 */
package com.cyvobex.numberpicker.domain.models

import com.cyvobex.utility.BaseResponse
import com.google.gson.annotations.SerializedName

data class ReserveNumberResponse(

    @SerializedName("data")
    val successResponse: SuccessResponse

) : BaseResponse() {

    data class SuccessResponse(
        val viewId: String
    )
}
