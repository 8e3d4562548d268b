/*
 * Binds CommonResponseDTO to a payload of city and state strings that Gson fills from JSON.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class FetchPinCodeResponseDTO: CommonResponseDTO<FetchPinCodeResponseDTO.DataDTO>() {
    data class DataDTO(
        @SerializedName("city")
        val city: String,
        @SerializedName("state")
        val state: String
    )
}
