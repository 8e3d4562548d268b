/*
 * Retrofit interface for four cart service calls: two POSTs that fetch sub-item data, a PUT that
 * updates a task from a typed request, and a POST that updates a task from a raw JSON object. Each
 * method takes a Kotlin Continuation, so callers use it as a suspending function that yields an
 * ApiResponse wrapper.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.cart_common.domain.sharedmodels.FetchXsafeItemWrapper;
import com.cyvobex.cart_common.domain.sharedmodels.SubItemWrapper;
import com.cyvobex.cart_common.domain.sharedmodels.UpdateTaskRequest;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CartApi4 {
    @POST("https://cart.example:9443/service/cart/subitem/v1")
    Object fetchCartSubItem(@Body JsonObject body, Continuation<? super ApiResponse<SubItemWrapper>> continuation);

    @POST("https://cart.example:9443/service/cart/subitem/addon/v2")
    Object fetchXsafeCartSubItem(@Body JsonObject request, Continuation<? super ApiResponse<FetchXsafeItemWrapper>> continuation);

    /**
     * This is the only call whose body is a typed request object rather than a JsonObject, so its
     * JSON comes from the client's configured converter.
     */
    @PUT("https://cart.example:9443/service/cart/task")
    Object updateTask(@Body UpdateTaskRequest updateTaskRequest,
                      Continuation<? super ApiResponse<Object>> continuation);

    @POST("https://cart.example:9443/service/cart/checkout/task/item")
    Object updateXsafeTask(@Body JsonObject updateTaskRequest, Continuation<? super ApiResponse<Object>> continuation);

}
