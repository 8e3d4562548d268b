/*
 * Declares the feasibility endpoints as Retrofit suspend calls, each a POST whose full URL is
 * written in its annotation, so the Retrofit instance's base URL does not apply to them. The plan
 * fetches take a RecommendedPlanFetchRequest, and the resource and pin code lookups take a
 * free-form JsonObject body.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.request.RecommendedPlanFetchRequest
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData
import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse
import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.feasibility.domain.datamodel.response.PinCodeResponse
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendationApi {
    /**
     * Returns the typed plan response directly, with no result wrapper, so an HTTP failure
     * surfaces as an exception from the suspend call.
     */
    @POST("http://services.example:8083/eDSL/check/fetchPlans1/v1")
    suspend fun fetchRecommendedPlans(@Body recommendedPlanFetchRequest: RecommendedPlanFetchRequest?): RecommendedPlanResponseWithType

    @POST("http://services.example:8083/eDSL/edsl/resource/networkElements/v1")
    suspend fun fetchNetworkElements(@Body jsonObject: JsonObject?): DataStoreResult<NetworkElementResponse>

    @POST("https://services.example:8083/eDSL/edsl/common/validatePincode")
    suspend fun validatePincode(@Body jsonObject: JsonObject?): DataStoreResult<PinCodeResponse>

    @POST("http://services.example:8083/eDSL/edsl/resource/v1/fetchBuildingAndNEByRsu")
    suspend fun fetchBuildingAndNe(@Body jsonObject: JsonObject?): DataStoreResult<BuildingAndNEResponse>

    @POST("http://services.example:8083/eDSL/edsl/resource/v1/getNearestRsu")
    suspend fun fetchNearestRsu(@Body jsonObject: JsonObject?): DataStoreResult<NearestRSUResponse>

    /**
     * Same endpoint path as fetchRecommendedPlans but without the version suffix, and read as
     * ApiResponse of BroadbandData.
     */
    @POST("http://services.example:8083/eDSL/check/fetchPlans1")
    suspend fun fetchBroadbandPlans(@Body recommendedPlanFetchRequest: RecommendedPlanFetchRequest?): ApiResponse<BroadbandData>
}
