/*
 * Gson request body with a QR string, a retailer id, and latitude and longitude, each serialized
 * as a JSON string.
 */
package com.garnerex.retailer.feature.retlinkQR.dto

import com.google.gson.annotations.SerializedName

data class ValidateQrRequestDTO(
    @SerializedName("qrString")
    val qrString: String,

    @SerializedName("retailerId")
    val retailerId: String,

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("longitude")
    val longitude: String
)
