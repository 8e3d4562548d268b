/*
 * Request body that sends an optional serial id; it defaults to null when omitted.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

data class FetchDevicedataRequestDTO(
    @SerializedName("serialId")
    val serialId: String? = null
)
