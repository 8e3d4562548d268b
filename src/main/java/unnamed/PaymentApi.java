package unnamed;

import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit POST endpoints, with paths resolved against the base URL. Each body is a JsonObject
 * sent as built, and each reply is wrapped in ApiResponse.
 */
public interface PaymentApi {

    @POST("payment/modes")
    Object getPaymentModes(@Body JsonObject request, Continuation<? super ApiResponse<List<PaymentMode>>> continuation);

    @POST("payment/sendLink")
    Object sendPaymentLink(@Body JsonObject jsonObject, Continuation<? super ApiResponse<SendLink>> continuation);

    @POST("payment/fetchQrCode")
    Object fetchQrCode(@Body JsonObject jsonObject, Continuation<? super ApiResponse<ResponseWrapper>> continuation);

    @POST("cartStatus")
    Object getCartStatus(@Body JsonObject cartStatusRequest, Continuation<? super ApiResponse<CartStatus>> continuation);
}
