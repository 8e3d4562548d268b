/*
 * Types a common response whose payload is one transaction id, read from the JSON key tranId into
 * transId.
 */
package com.zalmevex.apblib.sweepin.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class SweepInResponseDTO: CommonResponseDTO<SweepInResponseDTO.DataDTO>() {
    data class DataDTO(@SerializedName("tranId") val transId: String)
}
