/*
 * Holds a flat set of nullable fields, mostly strings, as a data class, so equality, copy and
 * toString cover all of them; only id can be reassigned after construction.
 */
package com.zalmevex.agilelabs.simswap.data.model

/**
 * Omitted fields take these defaults: isJK10 and isNewFlow start false, simType starts as "sim",
 * and every other field starts null.
 */
data class SimSwapNonAadhaarOTPResponse(
    var id: OtpRequestBean? = null,
    val lob: String? = null,
    val otp: String? = null,
    val msisdn: String? = null,
    val channel: String? = null,
    val storeId: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val deviceMsisdn: String? = null,
    val customerName: String? = null,
    val operationType: String? = null,
    val selectedMsisdn: String? = null,
    val posCircleCode: String? = null,
    val lang: String? = null,
    val isJK10: Boolean? = false,
    val isNewFlow: Boolean? = false,
    val simType: String? = "sim",
    val productType: String? = null,
    val journeyType: String? = null,
    val appName: String? = null,
    val status: String? = null,
    val productFlag: Boolean? = null,
    val simswapReason: String? = null
)
