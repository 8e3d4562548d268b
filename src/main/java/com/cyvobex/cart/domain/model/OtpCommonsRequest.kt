/*
 * Bundles the data for an OTP operation. Only id, msisdn and operationType are required, and every
 * other field defaults to null, so callers pass only what applies.
 */
package com.cyvobex.cart.domain.model

/**
 * As a data class, two requests with equal field values compare equal.
 */
data class OtpCommonsRequest(
    val id: OtpRequestId,
    val msisdn: String,
    val operationType: String,
    val otp: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val storeId: String? = null,
    val customerName: String? = null,
    val childName: String? = null,
    val childMsisdn: String? = null,
    val selectedMsisdn: String? = null,
    val planName: String? = null,
    val planCharge: String? = null,
    val addressDetails: Any? = null,
    val lob: String? = null,
    val messageTemplateFillers: HashMap<String, String>? = null,
    val channel: String? = null,
    val slotBookingStartTime: String? = null,
    val slotBookingEndTime: String? = null
)
