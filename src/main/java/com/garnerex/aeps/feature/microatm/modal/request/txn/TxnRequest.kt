/*
 * Body of one micro ATM transaction request: terminal, agent, partner and customer fields plus
 * optional card details.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, but only cardDetails has a default, so callers must pass each other
 * argument, even null; Gson omits null fields unless serializeNulls is set.
 */
data class TxnRequest(
    @SerializedName("tranType")
    val tranType: String?,
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("terminalDateTime")
    val terminalDateTime: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("terminalId")
    val terminalId: String?,
    @SerializedName("terminalConditionCode")
    val terminalConditionCode: String?,
    @SerializedName("agentId")
    val agentId: String?,
    @SerializedName("partnerId")
    val partnerId: String?,
    @SerializedName("mobileNo")
    val mobileNo: String?,
    @SerializedName("cardDetails")
    val cardDetails: CardDetails? = null
)
