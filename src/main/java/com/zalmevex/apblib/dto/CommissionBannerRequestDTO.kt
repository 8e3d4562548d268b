/*
 * Gson serializes these four non-null strings under identically named JSON keys, so each must be
 * supplied.
 */
package com.zalmevex.apblib.dto

import com.google.gson.annotations.SerializedName

data class CommissionBannerRequestDTO(
    @SerializedName("customerId")
    val customerId:String,
    @SerializedName("retailerId")
    val retailerId:String,
    @SerializedName("feature")
    val feature:String,
    @SerializedName("deepLink")
    val deepLink:String
)
