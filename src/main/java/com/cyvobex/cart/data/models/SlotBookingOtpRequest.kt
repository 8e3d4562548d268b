/*
 * Groups the fields of a slot-booking OTP request, all as strings; cartId and both slot-booking
 * times are nullable and default to null, so callers may omit them.
 */
package com.cyvobex.cart.data.models

data class SlotBookingOtpRequest(
    val cartId: String? = null,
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
