/*
 * Gson request body sending qrString under the JSON key "linkToken".
 */
package com.garnerex.retailer.feature.retlinkQR.dto

import com.google.gson.annotations.SerializedName

data class LinkQrRequestDTO(

    @SerializedName("linkToken")
    val qrString: String
)
