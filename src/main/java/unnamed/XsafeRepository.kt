/*
 * Declares one suspending eligibility call taking four nullable strings and returning the response
 * wrapped in ApiResponse inside ResponseResult.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse
import com.cyvobex.networking.helpers.ResponseResult

/** Checks whether a customer may take Xsafe. */
interface XsafeRepository {
    suspend fun checkEligibility(
        pincode: String?,
        alternateNumber: String?,
        flowType: String?,
        orderType: String?,
    ): ResponseResult<ApiResponse<XsafeEligibilityCheckResponse>>
}
