/*
 * Response wrapper whose data payload is a DataDto holding a single circle value.
 */
package com.zalmevex.apblib.onboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RetailerProfileResponseDto : CommonResponseDTO<RetailerProfileResponseDto.DataDto>() {
    /**
     * Gson fills circle from the JSON key of the same name.
     */
    data class DataDto(
        @SerializedName("circle")
        val circle: String
    )
}
