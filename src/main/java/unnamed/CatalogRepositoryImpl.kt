/*
 * Fetches camera details, recommended plans and a plan id through catalogApi. Each method wraps
 * its API call in fetchData, which comes from BaseRepository and is given the Gson instance, and
 * returns the ResponseResult that fetchData builds. The class keeps no state of its own apart from
 * the API and Gson it is given.
 */
package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.FetchPlanIdRequest
import com.cyvobex.cart_common.domain.sharedmodels.PlanIdResponse
import com.cyvobex.feasibility.domain.datamodel.response.CameraDetailResponse
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson

class CatalogRepositoryImpl(
    private val catalogApi: CatalogApi,
    gson: Gson
) : BaseRepository(gson), FeasibilityService {

    override suspend fun getCameraDetail(
        authorization: String,
        xAccessToken: String,
        addressCode: String,
        baseICCID: String
    ): ResponseResult<CameraDetailResponse> {
        // The call sits inside the fetchData block, so its response or failure reaches the caller
        // only as a ResponseResult, never directly.
        return fetchData {
            catalogApi.getCameraDetail(
                authorization,
                xAccessToken,
                addressCode,
                baseICCID
            )
        }
    }

    /**
     * The endpoint string is passed through unchanged, so the caller picks which offer data is
     * fetched.
     */
    override suspend fun getRecommendedPlans(offerDataEndPoint: String): ResponseResult<RecommendedPlanResponseWithType> {
        return fetchData {
            catalogApi.getRecommendedPlans(offerDataEndPoint)
        }
    }

    override suspend fun getPlanId(
        authorization: String,
        xAccessToken: String,
        addressCode: String,
        productCode: String
    ): ResponseResult<PlanIdResponse> {
        // Unlike getCameraDetail, the four values are packed into one FetchPlanIdRequest, in the
        // order authorization, xAccessToken, addressCode, productCode.
        return fetchData {
            catalogApi.getPlanId(
                FetchPlanIdRequest(
                    authorization,
                    xAccessToken,
                    addressCode,
                    productCode
                )
            )
        }
    }
}
