/*
 * Gson-serialized request pairing an optional amount string with an integer use-case id.
 */
package com.garnerex.retailer.feature.loadmcashUPI.dto

import com.google.gson.annotations.SerializedName

data class UPIModeRequestDTO(
    @SerializedName("amount") val amount: String?,
    @SerializedName("useCaseId") val useCaseId: Int
)
