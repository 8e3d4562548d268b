/*
 * Maps the JSON string "mcashPredicted" into the payload type that CommonResponseDTO is
 * parameterised with.
 */
package com.garnerex.retailer.feature.myprofile.model.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CalculateMCashResponseDTO : CommonResponseDTO<CalculateMCashResponseDTO.DataDTO>() {
    data class DataDTO(
        @SerializedName("mcashPredicted")
        val mCashPredicted: String
    )
}
