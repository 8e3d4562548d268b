/*
 * Suspend Retrofit calls of the cart service that fetch a cart's sub-items, plain or with add-ons,
 * and update a task; each path is a full URL, which Retrofit uses in place of the client's base
 * URL.
 */
package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.FetchXsafeItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.SubItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.UpdateTaskRequest
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface CartApi4 {
    @POST("https://cart.example:9443/service/cart/subitem/v1")
    suspend fun fetchCartSubItem(@Body body: JsonObject?): ApiResponse<SubItemWrapper>

    @POST("https://cart.example:9443/service/cart/subitem/addon/v2")
    suspend fun fetchXsafeCartSubItem(@Body request: JsonObject?): ApiResponse<FetchXsafeItemWrapper>

    /**
     * Takes a typed request, while the checkout item update below takes raw JSON.
     */
    @PUT("https://cart.example:9443/service/cart/task")
    suspend fun updateTask(@Body updateTaskRequest: UpdateTaskRequest?): ApiResponse<Any>

    @POST("https://cart.example:9443/service/cart/checkout/task/item")
    suspend fun updateXsafeTask(@Body updateTaskRequest: JsonObject?): ApiResponse<Any>
}
