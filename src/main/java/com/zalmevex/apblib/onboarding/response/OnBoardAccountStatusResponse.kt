/*
 * Gson-mapped response whose data payload exposes the JSON "fastagUrl" value as url, alongside the
 * customer type; either may be null.
 */
package com.zalmevex.apblib.onboarding.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class OnBoardAccountStatusResponse : CommonResponseDTO<OnBoardAccountStatusResponse.DataDto>() {

    data class DataDto(
        @SerializedName(value = "fastagUrl")
        val url: String?,
        @SerializedName(value = "custType")
        val custType: String?
    )
}
