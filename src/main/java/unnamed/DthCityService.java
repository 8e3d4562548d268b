/*
 * Declares a suspending Retrofit POST to dth/city/details that sends a pin code request as the
 * body and yields a wrapped city details response.
 */
package unnamed;

import com.cyvobex.cart_common.domain.CityDetailsResponse;
import com.cyvobex.cart_common.domain.PinCodeRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface DthCityService {
    @POST("dth/city/details")
    Object fetchCityDetails(@Body PinCodeRequest request,
        Continuation<? super ApiResponse<CityDetailsResponse>> continuation);
}
