/*
 * Models the reply to an existing-connection check, with the JSON "data" object mapped into
 * ConnectionData.
 */
package com.cyvobex.cart.data.models

import com.google.gson.annotations.SerializedName

data class CheckExistingResponse(
    @SerializedName("data")
    val connectionDataList: ConnectionData,
    val message: String,
    val status: Int,
) {
    data class ConnectionData(
        val requestId: String,
        val msidn: String?,
        val code: String,
        val message: String,
        val sentSuccessfully: Boolean
    )
}
