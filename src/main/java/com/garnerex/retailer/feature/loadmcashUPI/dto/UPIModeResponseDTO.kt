/*
 * Gson-mapped response whose data payload may itself be null and holds an optional url string.
 */
package com.garnerex.retailer.feature.loadmcashUPI.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class UPIModeResponseDTO : CommonResponseDTO<UPIModeResponseDTO.DataDTO?>() {
    data class DataDTO(
        @SerializedName("url") val url: String?,
    )
}
