/*
 * Two Retrofit POST calls, each sending a Gson JsonObject as the JSON request body to the relative
 * path in its annotation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.BoosterResponse;
import com.cyvobex.cart.data.models.CombinedJourneyResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CombinedJourneyApi {
    /**
     * Both methods are Kotlin suspend signatures seen from Java: the response arrives through the
     * Continuation, and the Object return is either that value or the coroutine suspension marker.
     */
    @POST("ecafPostpaid/v1/combinedJourney/validate")
    public Object validateCombinedJourney(@Body JsonObject request, Continuation<? super ButterflyResponse<CombinedJourneyResponse>> result);

    @POST("ecafPostpaid/myPlan/getBoosters/v1")
    Object getBoosters(@Body JsonObject request, Continuation<? super BoosterResponse> continuation);


}
