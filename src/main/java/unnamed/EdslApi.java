/*
 * Retrofit service declaring four POST calls. Each path is a full absolute URL, which Retrofit
 * uses in place of any configured base URL. validatePincode and submitOtp take a Kotlin
 * Continuation, so they are suspend functions called from coroutines. submitPoiPoa and
 * fetchConfiguration return Call objects to execute or enqueue, and fetchConfiguration sends no
 * body.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.kyc.data.models.BroadBandPinCodeResponse;
import com.cyvobex.kyc.data.models.DslConfigurationResponse;
import com.cyvobex.kyc.data.models.OtpRequest;
import com.cyvobex.kyc.data.models.OtpResponse;
import com.cyvobex.kyc.data.models.PoaPoiResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EdslApi {

    @POST("https://edsl.example:8083/eDSL/edsl/common/validatePincode")
    Object validatePincode(@Body JsonObject object, Continuation<? super BroadBandPinCodeResponse> continuation);

    @POST("https://edsl.example:8083/eDSL/common/poi_poa/v1")
    Call<PoaPoiResponse> submitPoiPoa(@Body JsonObject object);

    @POST("https://edsl.example:8083/eDSL/edsl/common/fetchConfiguration")
    Call<DslConfigurationResponse> fetchConfiguration();

    @POST("https://edsl.example:8083/eDSL/common/otp/operation")
    Object submitOtp(@Body OtpRequest request, Continuation<? super OtpResponse> continuation);
}
