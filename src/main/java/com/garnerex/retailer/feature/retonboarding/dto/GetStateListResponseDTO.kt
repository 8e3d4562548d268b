/*
 * Gson response wrapper whose data holds state names read from the JSON key "list".
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class GetStateListResponseDTO: CommonResponseDTO<GetStateListResponseDTO.DataDTO>() {
    data class DataDTO(

        @SerializedName("list")
        val stateList: ArrayList<String>
    )
}
