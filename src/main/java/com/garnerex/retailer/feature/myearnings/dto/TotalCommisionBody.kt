/*
 * Request body that carries only a from date and a to date, serialized by Gson.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.google.gson.annotations.SerializedName

data class  TotalCommisionBody (
    @SerializedName("fromDate")
    val fromDate : String,
    @SerializedName("toDate")
    val toDate : String
)
