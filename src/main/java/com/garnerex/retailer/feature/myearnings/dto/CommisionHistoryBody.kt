/*
 * Request body that pairs a date range with lists of payment statuses and transaction categories,
 * serialized by Gson under these keys.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.google.gson.annotations.SerializedName

data class  CommisionHistoryBody (
    @SerializedName("fromDate")
    val fromDate : String,

    @SerializedName("paymentStatus")
    val paymentStatus : List<String>,

    @SerializedName("toDate")
    val toDate : String,

    @SerializedName("tranCategory")
    val tranCategory : List<String>
)
