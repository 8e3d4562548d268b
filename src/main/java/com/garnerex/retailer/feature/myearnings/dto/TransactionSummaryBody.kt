/*
 * Request body with the from and to dates, sent under the fromDate and toDate keys.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.google.gson.annotations.SerializedName

data class  TransactionSummaryBody (
    @SerializedName("fromDate")
    val fromDate : String,
    @SerializedName("toDate")
    val toDate : String
)
