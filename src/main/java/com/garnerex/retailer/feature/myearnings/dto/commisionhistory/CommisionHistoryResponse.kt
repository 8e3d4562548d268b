package com.garnerex.retailer.feature.myearnings.dto.commisionhistory

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * One page of the retailer's commission history: the records on the page and how many records
 * match the filters in all.
 */
class CommisionHistoryResponse : CommonResponseDTO<CommisionHistoryResponse.DataDTO>() {

    data class DataDTO(
        @SerializedName("commissionHistory")
        val commisssionHistory: CommissionHistoryPage = CommissionHistoryPage()
    )

    data class CommissionHistoryPage(
        @SerializedName("content")
        val content: List<Content> = listOf(),
        @SerializedName("totalElements")
        val totalElements: Int = 0
    )
}
