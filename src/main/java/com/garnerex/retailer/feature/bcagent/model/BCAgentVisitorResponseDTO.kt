/*
 * Gives CommonResponseDTO its payload type: a count read from "totalPages" and the visitor entries
 * parsed as AgentVisitorResult items.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

// Response
class BCAgentVisitorResponseDTO: CommonResponseDTO<BCAgentVisitorResponseDTO.DataDTO>(){
    data class DataDTO(
        @SerializedName("totalPages")
        val totalRecord: Int,
        @SerializedName("bcVisitorResponseDTO")
        val visitorresult: ArrayList<AgentVisitorResult>
    )
}
