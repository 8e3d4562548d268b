/*
 * Types a common response whose payload holds two balances as strings.
 */
package com.zalmevex.apblib.sweepin.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CustomerBalanceResponseDTO: CommonResponseDTO<CustomerBalanceResponseDTO.DataDTO>() {
    /**
     * Each balance binds to the JSON key of the same name.
     */
    data class DataDTO(@SerializedName("suryodayBalance") val suryodayBalance: String,
                       @SerializedName("apbBalance") val apbBalance: String)
}
