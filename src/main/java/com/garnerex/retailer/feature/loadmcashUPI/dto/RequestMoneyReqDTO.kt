/*
 * Gson-serialized request body with a session id, the amount as text and an optional mpin.
 */
package com.garnerex.retailer.feature.loadmcashUPI.dto

import com.google.gson.annotations.SerializedName

data class RequestMoneyReqDTO(
    @SerializedName("feSessionId") val feSessionId: String,
    @SerializedName("amount") val amount : String ,

    @SerializedName("mpin") val mpin : String?,
)
