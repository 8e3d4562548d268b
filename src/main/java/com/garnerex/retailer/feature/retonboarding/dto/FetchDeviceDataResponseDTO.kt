/*
 * Gson response wrapper for a device record with timestamp, modification date, serial id, status
 * and pass, all as strings.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FetchDeviceDataResponseDTO: CommonResponseDTO<FetchDeviceDataResponseDTO.DataDTO>() {
    /**
     * Serializable so the record can be put into a Bundle or Intent.
     */
    data class DataDTO(

        @SerializedName("timestamp")
        val timestamp: String,

        @SerializedName("modified_date")
        val modified_date: String,

        @SerializedName("serialId")
        val serialId: String,

        @SerializedName("status")
        val status: String,

        @SerializedName("pass")
        val pass: String
    ): Serializable
}
