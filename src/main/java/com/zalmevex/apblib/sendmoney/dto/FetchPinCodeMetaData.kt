/*
 * Holds a nullable code, description and integer status, each mapped from JSON by Gson.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class FetchPinCodeMetaData(
    @SerializedName("code")
    var code: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("status")
    var status: Int?
)
