/*
 * Models a response whose JSON "data" object Gson maps into the nested ConnectionData, beside a
 * top-level message and integer status.
 */
package com.cyvobex.cart.data.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds connectionDataList to the "data" key; it holds one ConnectionData, whose
 * msidn alone may be null.
 */
data class SlotBookingOtpResponse(
    @SerializedName("data")
    val connectionDataList: ConnectionData,
    val message: String,
    val status: Int
) {
        // Contents of the "data" object
        data class ConnectionData(
            val requestId: String,
            val msidn: String?,
            val code: String,
            val message: String,
            val sentSuccessfully: Boolean
        )
}
