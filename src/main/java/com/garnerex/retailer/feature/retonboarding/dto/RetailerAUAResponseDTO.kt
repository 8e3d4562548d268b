/*
 * Models the AUA response, whose data carries a status code and description, a response code, a
 * UID token and a meta token; only metaToken is declared var.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RetailerAUAResponseDTO: CommonResponseDTO<RetailerAUAResponseDTO.DataDTO>() {
    data class DataDTO(
        @SerializedName("statusCode")
        val statusCode: String,

        @SerializedName("statusDescription")
        val statusDescription: String,

        @SerializedName("responseCode")
        val responseCode: String,

        @SerializedName("uidToken")
        val uidToken: String,

        var metaToken:String
    )
}
