/*
 * Maps the "linkToken" and "relinkFlag" strings into the payload of CommonResponseDTO; "linkToken"
 * is the same key that LinkQrRequestDTO sends.
 */
package com.garnerex.retailer.feature.retlinkQR.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class ValidateQrResponseDTO : CommonResponseDTO<ValidateQrResponseDTO.DataDTO>() {

    data class DataDTO(
        @SerializedName("linkToken")
        val linkToken: String,

        @SerializedName("relinkFlag")
        val relinkFlag: String

    )
}
