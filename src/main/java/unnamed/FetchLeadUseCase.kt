/*
 * Turns the lead-details service reply into a ResponseResult of LeadDetails: fetchLeadDetail
 * passes its four nullable arguments straight to the service, and mapLeadDetails checks the body's
 * status and payload.
 */
package unnamed

import com.cyvobex.ecaf_cart.data.LeadDetailsResponse
import com.cyvobex.ecaf_cart.domain.LeadDetails
import com.cyvobex.networking.helpers.ErrorResponse
import com.cyvobex.networking.helpers.ResponseResult

class FetchLeadUseCase(private val fetchLeadRepository: LeadDetailsService) {
    private fun mapLeadDetails(result: ResponseResult<LeadDetailsResponse>): ResponseResult<LeadDetails> {
        return when (result) {
            is ResponseResult.Success -> {
                // A transport Success still becomes Error when the body's own status is not 200;
                // for example, status 404 yields Error(404, message).
                if (result.data.status != 200) {
                    return ResponseResult.Error(result.data.status, result.data.message)
                }
                val leadDetails = result.data.leadDetails
                // Status 200 with null leadDetails becomes Error with code 200 and a nested
                // ErrorResponse of 500.
                if (leadDetails != null) ResponseResult.Success(leadDetails)
                else ResponseResult.Error(
                    result.data.status, "Lead Details not Found",
                    ErrorResponse(500, "Please try again after sometime")
                )
            }
            is ResponseResult.Error -> ResponseResult.Error(result.code, result.message, result.error)
        }
    }

    suspend fun fetchLeadDetail(
        isCircleUpdated: Boolean?, agentType: String?, actionType: String?, endPoint: String?
    ): ResponseResult<LeadDetails> {
        return mapLeadDetails(
            fetchLeadRepository.fetchLeadDetails(
                isCircleUpdated, agentType, actionType, endPoint
            )
        )
    }
}
