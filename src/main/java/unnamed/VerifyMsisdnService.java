/*
 * Retrofit service with one suspend-style POST that sends a JSON body to a fixed absolute URL,
 * which replaces the base URL. It resumes with the parsed VerifyMsisdnResponse.
 */
package unnamed;

import com.cyvobex.kyc.data.models.reverification.VerifyMsisdnResponse;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VerifyMsisdnService {

    @POST("https://kyc.example:9443/ecaf/cart/reverification/verifyMsisdn")
    Object verifyNumber(@Body JsonObject jsonObject, Continuation<? super VerifyMsisdnResponse> continuation);
}
