/*
 * Holds one summary row, such as one category's earnings, as Gson reads it from JSON.
 * @SerializedName maps renamed keys such as count, flag and actorCommission onto these properties.
 * Amounts and counts arrive as strings, not numbers.
 */
package com.garnerex.retailer.feature.myearnings.dto.summary

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin on the JVM also emits a no-argument constructor, and
 * keys missing from the JSON keep an empty string or false.
 */
data class TransactionSummary(
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("count")
    val transactionCount: String = "",
    @SerializedName("transactionAmount")
    val transactionAmount: String = "",
    @SerializedName("tds")
    val tds: String = "",
    @SerializedName("evaluation")
    val evaluation: String = "",
    @SerializedName("flag")
    val evaluationFlag: Boolean = false,
    @SerializedName("actorCommission")
    val commission: String = ""
)
