/*
 * Response model read with Gson: the JSON key "data" fills the nullable leadDetails, next to
 * whatever BaseResponse holds.
 */
package com.cyvobex.ecaf_cart.data

import com.cyvobex.ecaf_cart.domain.LeadDetails
import com.cyvobex.utility.BaseResponse
import com.google.gson.annotations.SerializedName

data class LeadDetailsResponse(
    @SerializedName("data")
    var leadDetails: LeadDetails?

) : BaseResponse()
