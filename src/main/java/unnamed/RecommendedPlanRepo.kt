/*
 * Fetches recommended plans through the recommendation API and wraps each call in the inherited
 * fetchData to produce a ResponseResult. The broadband call passes its plan data to the rental
 * sorter before wrapping, while the by-service-type call returns the response unchanged.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.request.RecommendedPlanFetchRequest
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson

class RecommendedPlanRepository(private val feasibilityApi: RecommendationApi) :
    BaseRepository(Gson()) {

    suspend fun fetchRecommendedPlans(request: RecommendedPlanFetchRequest?): ResponseResult<ApiResponse<BroadbandData>> {
        // apply returns the API response itself, so the sorter's return value is dropped, and only
        // changes it makes to data take effect.
        return fetchData {
            feasibilityApi.fetchBroadbandPlans(request)
                .apply { BroadbandPlanSorter.sortPlansByRental(data) }
        }
    }

    /**
     * No sorting is done here, so plans keep the order the API sends.
     */
    suspend fun fetchRecommendedPlansByServiceType(request: RecommendedPlanFetchRequest?): ResponseResult<RecommendedPlanResponseWithType> {
        return fetchData {
            feasibilityApi.fetchRecommendedPlans(request)
        }
    }
}
