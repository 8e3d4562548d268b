/*
 * Payment-initiation request body; Gson writes each field under its annotated JSON name, and all
 * five fields are non-null in Kotlin.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApyInitiatePaymentDto(
    @SerializedName("bioMetricData")
    val bioMetricData: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("retailerMpin")
    val retailerMpin: String,
    @SerializedName("biometricType")
    val biometricType: String,
    @SerializedName("purposeRefNo")
    val purposeRefNo: String
):Serializable
