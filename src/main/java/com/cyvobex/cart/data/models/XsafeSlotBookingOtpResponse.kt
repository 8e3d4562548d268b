/*
 * Response read with Gson, where the JSON key data fills connectionDataList as one string.
 */
package com.cyvobex.cart.data.models

import com.google.gson.annotations.SerializedName

data class XsafeSlotBookingOtpResponse(
    @SerializedName("data")
    val connectionDataList: String? = null,
    val isRetryable: Boolean = false,
    val message: String,
    val status: Int
)
