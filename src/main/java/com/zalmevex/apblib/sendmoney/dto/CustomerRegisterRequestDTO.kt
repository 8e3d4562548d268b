/*
 * Carries eight non-null String fields as one request body, each mapped by Gson's @SerializedName
 * to a JSON key of the same spelling.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class CustomerRegisterRequestDTO(
    @SerializedName("address")
    val address: String,
    @SerializedName("agentId")
    val agentId: String,
    @SerializedName("custMsisdn")
    val custMsisdn: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("partnerId")
    val partnerId: String,
    @SerializedName("pinCode")
    val pinCode: String
)
