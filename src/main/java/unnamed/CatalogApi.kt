package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.FetchPlanIdRequest
import com.cyvobex.cart_common.domain.sharedmodels.PlanIdResponse
import com.cyvobex.feasibility.domain.datamodel.response.CameraDetailResponse
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The Xsafe catalog behind CatalogRepositoryImpl: the camera plans of a connection (the four
 * values XsafeFeasibilityViewModel passes: sub-order type, lob, parent lob and the plan's part
 * number), the plan id of an SI, and recommended plans from an endpoint the caller names.
 * The paths are placeholders of this build: the code names no URL for these calls.
 */
interface CatalogApi {
    @GET("catalog/xsafe/cameras")
    suspend fun getCameraDetail(
        @Query("subOrderType") subOrderType: String,
        @Query("lob") lob: String,
        @Query("parentLob") parentLob: String,
        @Query("partNumber") partNumber: String
    ): CameraDetailResponse

    @GET
    suspend fun getRecommendedPlans(@Url offerDataEndPoint: String): RecommendedPlanResponseWithType

    @POST("catalog/xsafe/planId")
    suspend fun getPlanId(@Body request: FetchPlanIdRequest): PlanIdResponse
}
