/*
 * Wraps the earnings summary response in the shared CommonResponseDTO, with a nested DataDTO as
 * its payload type.
 */
package com.garnerex.retailer.feature.myearnings.dto.summary

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class TransactionSummaryResponse : CommonResponseDTO<TransactionSummaryResponse.DataDTO>() {

    /**
     * Holds two lists of the same row type under different JSON keys, and each defaults to an
     * empty list.
     */
    data class DataDTO(
            @SerializedName("transactionSummaryList")
            val summary: List<TransactionSummary> = listOf(),
        @SerializedName("transactionEvaluationList")
        val summaryEvaluation: List<TransactionSummary> = listOf()

    )


}
