/*
 * Retrofit service interface whose six POST methods take a trailing Continuation, the shape Kotlin
 * gives suspend functions, so each returns either its response or the coroutine suspension marker
 * as Object. Each @POST holds a full URL, which Retrofit uses in place of the client's base URL.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.feasibility.domain.datamodel.request.RecommendedPlanFetchRequest;
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData;
import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse;
import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse;
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse;
import com.cyvobex.feasibility.domain.datamodel.response.PinCodeResponse;
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecommendationApi {
    @POST("http://services.example:8083/eDSL/check/fetchPlans1/v1")
    Object fetchRecommendedPlans(@Body RecommendedPlanFetchRequest recommendedPlanFetchRequest, Continuation<? super RecommendedPlanResponseWithType> continuation);

    @POST("http://services.example:8083/eDSL/edsl/resource/networkElements/v1")
    Object fetchNetworkElements(@Body JsonObject jsonObject, Continuation<? super DataStoreResult<NetworkElementResponse>> continuation);

    @POST("https://services.example:8083/eDSL/edsl/common/validatePincode")
    Object validatePincode(@Body JsonObject jsonObject, Continuation<? super DataStoreResult<PinCodeResponse>> continuation);

    @POST("http://services.example:8083/eDSL/edsl/resource/v1/fetchBuildingAndNEByRsu")
    Object fetchBuildingAndNe(@Body JsonObject jsonObject, Continuation<? super DataStoreResult<BuildingAndNEResponse>> continuation);

    @POST("http://services.example:8083/eDSL/edsl/resource/v1/getNearestRsu")
    Object fetchNearestRsu(@Body JsonObject jsonObject, Continuation<? super DataStoreResult<NearestRSUResponse>> continuation);

    /**
     * Same request type as fetchRecommendedPlans, but a path without the v1 suffix and an
     * ApiResponse<BroadbandData> result.
     */
    @POST("http://services.example:8083/eDSL/check/fetchPlans1")
    Object fetchBroadbandPlans(@Body RecommendedPlanFetchRequest recommendedPlanFetchRequest, Continuation<? super ApiResponse<BroadbandData>> continuation);
}
