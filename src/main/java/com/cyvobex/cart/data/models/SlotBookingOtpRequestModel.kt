/*
 * Holds the same fields as SlotBookingOtpRequest except cartId; only the two slot-booking times
 * are optional and default to null here.
 */
package com.cyvobex.cart.data.models

data class SlotBookingOtpRequestModel(
    val lob: String,
    val msisdn: String,
    val operationType: String,
    val latitude: String,
    val longitude: String,
    val interactionId: String,
    val otpType: String,
    val otp: String,
    val orderId: String,
    val slotBookingStartTime: String? = null,
    val slotBookingEndTime: String? = null
)
