/*
 * Carries one request payload that nests an OtpRequestId and optional MessageTemplateFillers
 * alongside location and plan fields.
 */
package com.zalmevex.reverification.data.bean

/**
 * Only id, latitude, longitude, msisdn and operationType lack defaults, so each call must supply
 * those five, even as null.
 */
data class OtpRequest(
    val id: OtpRequestId?,
    val latitude: String?,
    val longitude: String?,
    val msisdn: String?,
    val operationType: String?,
    val otp: String? = null,
    val storeId: String? = null,
    val customerName: String? = null,
    val childName: String? = null,
    val childMsisdn: String? = null,
    val selectedMsisdn: String? = null,
    val planName: String? = null,
    val planCharge: String? = null,
    val addressDetails: Any? = null,
    val lob: String? = null,
    val messageTemplateFillers: MessageTemplateFillers? = null,
    val channel: String? = null,
    val planDetails: Any? = null
)
