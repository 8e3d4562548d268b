/*
 * Retrofit interface that adds one POST call with a Gson JsonObject body; it takes a Continuation
 * and returns Object.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CartApi2 extends CartApi4 {
    @POST("https://cart.service.example:9443/ecaf/cart/reopenTask")
    Object reopenTask(@Body JsonObject jsonObject, Continuation<? super ApiResponse<Object>> continuation);
}
