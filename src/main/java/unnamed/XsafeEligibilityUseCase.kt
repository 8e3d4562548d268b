/*
 * Checks Xsafe eligibility for a trigger point, type and service by calling xsafeRepo. The
 * repository's ResponseResult is passed through the base class's checkForCartError, and whatever
 * that returns is the result.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.resultData
import com.cyvobex.networking.helpers.succeeded

class XsafeEligibilityUseCase(private val xsafeRepo: XsafeRepository) : BaseCartUseCase() {
    suspend fun checkEligibility(
        triggerPoint: String,
        type: String,
        serviceType: String,
        serviceId: String
    ): ResponseResult<XsafeEligibilityCheckResponse?> {
        return checkForCartError(xsafeRepo.checkEligibility(triggerPoint, type, serviceType, serviceId))
            .apply {
                if (succeeded) {
                    resultData
                }
            }
    }

}
