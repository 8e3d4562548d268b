/*
 * Declares the Retrofit HTTP calls that look up stbDetails, tariff packs, channels, accounts and
 * pin-code details, and the call that posts an order summary. Each method takes a Kotlin
 * Continuation as its last parameter and returns Object, the shape Retrofit treats as a suspending
 * call, and the typed response comes back through that continuation. The paths are relative, so
 * Retrofit resolves them against the base URL of the instance that creates this interface.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.CatalogPlanResponse;
import com.cyvobex.cart.data.models.dth_models.AccountDetailsResponse;
import com.cyvobex.cart.data.models.dth_models.ChannelsResponse;
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryRequest;
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryResponse;
import com.cyvobex.cart.data.models.dth_models.DthPlansResponse;
import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetailsResponse;
import com.cyvobex.cart.data.models.dth_models.PinCodeDetailsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DthService {

    @GET("customerActions/v1.0/stbDetails/upgrade")
    Object getStbUpgradeDetails(@Query("stbType") String stbType, @Query("pinCode") String pinCode, Continuation<? super CatalogPlanResponse.DthResponse> continuation);

    /**
     * Seven query parameters are sent under their annotation names. Retrofit leaves out any
     * parameter whose argument is null, so callers can pass null for filters they do not use.
     */
    @GET("customerActions/v1.0/tariffPacks")
    Object getTariffPacks(@Query("orderActionType") String orderActionType, @Query("pinCode") String pinCode, @Query("stbType") String stbType, @Query("offerType") String offerType, @Query("isPrimary") String isPrimary, @Query("cardGroup") String cardGroup, @Query("customerClass") String customerClass, Continuation<? super DthPlansResponse> continuation);

    /**
     * The name sent to the server is searchWithvalue with a lower-case v, which differs from the
     * Java parameter name; only the annotation string reaches the server.
     */
    @GET("customerActions/v1.0/accounts")
    Object searchAccounts(@Query("searchWithvalue") String searchWithValue, @Query("searchByType") String searchByType, Continuation<? super AccountDetailsResponse> continuation);

    @GET("customerActions/v1.0/stbDetails/price")
    Object getStbUpgradePrice(@Query("stbType") String stbType, @Query("activeStbType") String activeStbType, @Query("customerClass") String customerClass, @Query("tariffIds") String tariffIds, @Query("couponCode") String couponCode, Continuation<? super DthUpgradePricingDetailsResponse> continuation);

    @GET("customerActions/v1.0/stbDetails/pinCode/{pinCode}")
    Object getStbDetailsByPinCode(@Path("pinCode") String pinCode, Continuation<? super CatalogPlanResponse.DthResponse> continuation);

    @GET("customerActions/v1.0/channels")
    Object getChannels(@Query("tariffIds") String tariffIds, Continuation<? super ChannelsResponse> continuation);

    /**
     * This is the only POST and the only v2.0 path here. The request object is written as the body
     * by the converter the Retrofit instance was built with.
     */
    @POST("customerActions/v2.0/orderSummary")
    Object postOrderSummary(@Body DthPlanSummaryRequest dthPlanSummaryRequest, Continuation<? super DthPlanSummaryResponse> continuation);

    @GET("customerActions/v1.0/cityMduDetails/pinCode/{pinCode}")
    Object getCityMduDetails(@Path("pinCode") String pinCode, Continuation<? super PinCodeDetailsResponse> continuation);
}
