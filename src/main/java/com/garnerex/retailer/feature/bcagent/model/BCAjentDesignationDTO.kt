/*
 * Gives CommonResponseDTO its payload type, whose DataDTO carries designation names as plain
 * strings under "designation".
 */
package com.garnerex.retailer.feature.bcagent.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class BCAjentDesignationDTO: CommonResponseDTO<BCAjentDesignationDTO.DataDTO>(){
    data class DataDTO(
        @SerializedName("designation")
        val designationList: ArrayList<String>
    )
}
