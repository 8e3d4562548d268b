/*
 * Suspending calls of the feasibility service, each returning its payload wrapped in
 * ResponseResult. They fetch recommended plans for a plan code, a plan id from four plan fields,
 * and camera details from a city code and three further values. Every argument may be null.
 */
package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.PlanIdResponse
import com.cyvobex.feasibility.domain.datamodel.response.CameraDetailResponse
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType
import com.cyvobex.networking.helpers.ResponseResult

interface FeasibilityService {
    suspend fun getRecommendedPlans(planCode: String?): ResponseResult<RecommendedPlanResponseWithType>

    suspend fun getPlanId(planName: String?, planId: String?, planPrice: String?, planDuration: String?): ResponseResult<PlanIdResponse>

    suspend fun getCameraDetail(cityCode: String?, confAdd: String?, cniCorpId: String?, nonCorpId: String?): ResponseResult<CameraDetailResponse>
}
