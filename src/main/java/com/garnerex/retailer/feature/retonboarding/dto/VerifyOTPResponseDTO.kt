/*
 * Response for OTP verification; the common response base holds the payload as a DataDTO.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class VerifyOTPResponseDTO : CommonResponseDTO<VerifyOTPResponseDTO.DataDTO>() {
    /**
     * Gson maps dedupeStatus, distMsisdn, authToken and jwtToken by their annotations; metadesc
     * has none, so its JSON key is the property name itself.
     */
    data class DataDTO(
        @SerializedName("dedupeStatus")
        val dedupeStatus: Int,
        @SerializedName("distMsisdn")
        val distributorNumber: String,
        @SerializedName("authToken")
        val authToken: String,
        @SerializedName("jwtToken")
        val jwtToken: String,
        var metadesc: String
    ) {
    }
}
