/*
 * Gson request body for setting a card PIN, where every field is nullable, so callers may leave
 * any value null.
 */
package com.garnerex.aeps.feature.microatm.modal.request.setpin

import com.google.gson.annotations.SerializedName

/**
 * The property customerMobileNo is serialized under the JSON key customerNo, while every other key
 * matches its property name.
 */
data class SetPINReq(
    @SerializedName("agentId")
    val agentId: String?,
    @SerializedName("cardNo")
    val cardNo: String?,
    @SerializedName("maskCardNo")
    val maskCardNo: String?,
    @SerializedName("ksn")
    val ksn: String?,
    @SerializedName("pinData")
    val pinData: String?,
    @SerializedName("customerNo")
    val customerMobileNo: String?,
    @SerializedName("partnerId")
    val partnerId: String?,
    @SerializedName("terminalId")
    val terminalId: String?,
    @SerializedName("requestId")
    val requestId: String?,
)
