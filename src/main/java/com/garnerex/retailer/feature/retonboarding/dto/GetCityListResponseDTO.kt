/*
 * Gson response wrapper whose data holds city names read from the JSON key "list".
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class GetCityListResponseDTO: CommonResponseDTO<GetCityListResponseDTO.DataDTO>() {
    data class DataDTO(

        @SerializedName("list")
        val cityList: ArrayList<String>
    )
}
