/*
 * Retrofit suspend endpoint that posts a JSON body to the inbox service and returns a
 * SimSwapInboxResponse.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SimSwapInboxApi {
    @POST("https://service.example:9443/simswap-new-app/simswap/v2/inbox")
    Object postInbox(@Body JsonObject body, Continuation<? super SimSwapInboxResponse> continuation);
}
