/*
 * Request body for adding a bene, which Gson serializes under JSON keys that match each property
 * name.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null vals, so Kotlin callers must supply each one, and isVerified is
 * sent as a JSON boolean.
 */
data class AddBeneRequestDTO(
    @SerializedName("agentId")
    val agentId: String,
    @SerializedName("beneAccount")
    val beneAccount: String,
    @SerializedName("beneBankName")
    val beneBankName: String,
    @SerializedName("beneIfscCode")
    val beneIfscCode: String,
    @SerializedName("beneMobileNumber")
    val beneMobileNumber: String,
    @SerializedName("beneName")
    val beneName: String,
    @SerializedName("isVerified")
    val isVerified: Boolean,
    @SerializedName("partnerId")
    val partnerId: String
)
