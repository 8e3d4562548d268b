/*
 * Maps the "mcashBurntToday" and "maxUsecaseMonth" JSON fields, both kept as strings, into the
 * payload type given to CommonResponseDTO.
 */
package com.garnerex.retailer.feature.myprofile.model.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class MCashProfileResponseDTO : CommonResponseDTO<MCashProfileResponseDTO.DataDTO>() {
    data class DataDTO(
        @SerializedName("mcashBurntToday")
        val mcashBurntToday: String,

        @SerializedName("maxUsecaseMonth")
        val maxUsecaseMonth: String
    )
}
