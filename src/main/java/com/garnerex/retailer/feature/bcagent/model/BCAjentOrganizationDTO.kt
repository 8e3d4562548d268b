/*
 * Gives CommonResponseDTO its payload type, whose DataDTO lists organisations under
 * "organisation", each parsed into a BCAgentOrgResult.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class BCAjentOrganizationDTO: CommonResponseDTO<BCAjentOrganizationDTO.DataDTO>(){
    data class DataDTO(
        @SerializedName("organisation")
        val organizationList: ArrayList<BCAgentOrgResult>
    )
}
