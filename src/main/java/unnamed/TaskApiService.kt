package unnamed

import com.cyvobex.cart_common.domain.CrossellPlanDetails
import com.cyvobex.cart_common.domain.KycData
import com.cyvobex.cart_common.domain.TasksResponse
import com.cyvobex.cart_common.domain.sharedmodels.AddressListResponse
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.UpdateTaskRequest
import com.cyvobex.tasklist.data.models.CartRequestModel
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The cart service's task-list calls (CartServiceFactory3 binds it to the cart service's base
 * URL, so the paths are relative to it): the cart's tasks, its KYC groups, the soft-bundle
 * eligible items, address lists, item removal and the DTH cross-sell scheme.
 */
interface TaskApiService {
    @POST("task/fetch")
    suspend fun fetchTaskList(@Body request: CartRequestModel): TasksResponse

    @POST("kyc/group")
    suspend fun getKycGroup(@Body request: CartRequestModel): ApiResponse<KycData>

    @POST("softbundle/eligible")
    suspend fun getEligibleItems(@Body payload: JsonObject): ApiResponse<List<CartSubItem>>

    @POST("softbundle/create")
    suspend fun createSoftBundle(@Body payload: JsonObject): ApiResponse<Any>

    @PUT("task")
    suspend fun updateXsafeAddressTask(@Body request: UpdateTaskRequest): ApiResponse<Any>

    @POST("subitem/remove")
    suspend fun deleteItemFromCart(@Body payload: JsonObject): ApiResponse<Boolean>

    @POST("address/list")
    suspend fun fetchAddressList(@Body request: AddressListRequest): AddressListResponse

    @GET("crossell/dth")
    suspend fun getDthDetails(): ApiResponse<CrossellPlanDetails>
}
