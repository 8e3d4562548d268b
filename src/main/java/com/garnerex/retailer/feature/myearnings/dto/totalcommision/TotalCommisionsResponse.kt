/*
 * Wraps the total-commission response in CommonResponseDTO with its own nested payload.
 */
package com.garnerex.retailer.feature.myearnings.dto.totalcommision

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class TotalCommisionsResponse : CommonResponseDTO<TotalCommisionsResponse.DataDTO>() {
    /**
     * No property has a default here, so a missing key gets no Kotlin fallback value. size is read
     * from its own key and is not computed from commissionsList.
     */
    data class DataDTO(
        @SerializedName("commissionsList")
        val commissionsList: HashMap<String,String>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("totalCommission")
        val totalCommision: Double
    )
}
