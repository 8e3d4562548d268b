/*
 * Response for the DBT status call, whose data payload carries a single status string.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class DBTStatusResponseDto: CommonResponseDTO<DBTStatusResponseDto.DataDto>() {
    data class DataDto(
        val status: String
    )
}
