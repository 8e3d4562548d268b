/*
 * Retrofit service for cart inbox, config, order details, link resend and order sync calls. Each
 * method takes a Kotlin Continuation and returns Object, the Java form of a suspend function.
 * Relative paths resolve against the Retrofit base URL.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.InboxData;
import com.cyvobex.cart.data.models.OrderStatusDetailsResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CartApi5 {

    @POST("inbox/cart")
    Object fetchInbox(@Body JsonObject request, Continuation<? super ApiResponse<InboxData>> continuation);

    @GET("config/search")
    Object fetchConfig(Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * An absolute URL here overrides the base URL; unlike the inbox call, the response type is not
     * wrapped in ApiResponse.
     */
    @POST("https://orders.example:9443/ecaf-postpaid/ecafPostpaid/caf/inbox/details/v1")
    Object fetchInboxDetails(@Body JsonObject request, Continuation<? super OrderStatusDetailsResponse> continuation);

    @POST("https://orders.example:8083/eDSL/common/resendLink")
    Object resendLink(@Body JsonObject request, Continuation<? super DataStoreResult<String>> continuation);

    @POST("https://orders.example:9443/ecaf/cart/sync/order")
    Object syncCartOrder(@Body JsonObject request, Continuation<? super ApiResponse<InboxData.Content>> continuation);
}
