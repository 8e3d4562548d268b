/*
 * Gson response wrapper for retailer registration that returns a transaction reference id and an
 * e-sign status.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RegisterRetailerResponseDTO : CommonResponseDTO<RegisterRetailerResponseDTO.DataDTO>() {
    /**
     * metaToken has no SerializedName, so Gson matches it by its field name; it is a var, so it
     * can be set after parsing.
     */
    data class DataDTO(
        @SerializedName("txnRefId")
        val txnRefId: String,

        @SerializedName("esignStatus")
        val esignStatus: String,

        var metaToken: String
    )

}
