/*
 * Declares the Retrofit endpoints that the number-picker flow calls on the postpaid, prepaid,
 * commons and cart backends. Each method takes a Kotlin Continuation and returns Object, which is
 * how a Kotlin suspend function appears from Java, so callers must run these methods inside a
 * coroutine. Every URL here is absolute, so Retrofit ignores the client's base URL for these
 * calls. The interface extends CartApi4 and binds four of its cart methods to fixed URLs, so one
 * implementation built from this interface serves both contracts.
 */
package com.cyvobex.numberpicker.data;

import com.cyvobex.cart_common.domain.sharedmodels.FetchXsafeItemWrapper;
import com.cyvobex.cart_common.domain.sharedmodels.SubItemWrapper;
import com.cyvobex.cart_common.domain.sharedmodels.UpdateTaskRequest;
import com.cyvobex.numberpicker.domain.models.NumberInfo;
import com.cyvobex.numberpicker.domain.models.PostpaidESIMInfo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import unnamed.ApiResponse;
import unnamed.ButterflyResponse;
import unnamed.CartApi4;
import unnamed.OrionResponse;
import kotlin.coroutines.Continuation;

public interface EcafApiService extends CartApi4 {

    /**
     * Posts an arbitrary JSON body, and the reply is read as
     * ButterflyResponse<PostpaidConfigData>.
     */
    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/lov/fetchAll/v1")
    Object fetchPostpaidConfigurationData(@Body JsonObject data, Continuation<? super ButterflyResponse<PostpaidConfigData>> continuation);

    /**
     * Uses the same payload type as the postpaid fetch, but sends a GET with no body and wraps the
     * reply in OrionResponse.
     */
    @GET("https://api.example:9443/orion-prepaid/fetch/static/data/v1")
    Object fetchPrepaidConfigurationData(Continuation<? super OrionResponse<PostpaidConfigData>> continuation);

    /**
     * Overrides the inherited method only to attach this verb and URL, so the parameter list must
     * stay the same as in CartApi4.
     */
    @Override
    @PUT("https://api.example:9443/ecaf/cart/task")
    Object updateTask(@Body UpdateTaskRequest data, Continuation<? super ApiResponse<Object>> continuation);

    @Override
    @POST("https://api.example:9443/ecaf/cart/subitem/v1")
    Object fetchCartSubItem(@Body JsonObject data, Continuation<? super ApiResponse<SubItemWrapper>> continuation);

    @Override
    @POST("https://api.example:9443/ecaf/cart/subitem/addon/v2")
    Object fetchXsafeCartSubItem(@Body JsonObject data, Continuation<? super ApiResponse<FetchXsafeItemWrapper>> continuation);

    @Override
    @POST("https://api.example:9443/ecaf/cart/checkout/task/item")
    Object updateXsafeTask(@Body JsonObject data, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Response wrappers follow the backend: ButterflyResponse for ecaf-postpaid, OrionResponse for
     * orion-prepaid and ApiResponse for cart paths. MNP eligibility and P2P validity return their
     * types directly.
     */
    @POST("https://api.example:9443/ecaf-commons/api/v1/reconnect/checkEligibility")
    Object checkMnpEligiblity(@Body MNPEligiblityRequest mnpEligiblityRequest, Continuation<? super MNPEligibilityResponse> continuation);

    /**
     * NetworkConstants.mnpDetails holds the same path tail in relative form.
     */
    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/mnp/mnpDetails/v1")
    Object getnMnpDetails(@Body MnpRequest mnpRequest, Continuation<? super ButterflyResponse<OperatorBean>> continuation);

    @POST("https://api.example:9443/orion-prepaid/operatorInfo/v1")
    Object getOperatorInfo(@Body GetOperatorsRequest getOperatorsRequest, Continuation<? super OrionResponse<OperatorInfo>> continuation);

    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/reserveNumbers/getAvailableNumbers/v1")
    Object fetchNewNumbers(@Body GetNumbersRequest getNumbersRequest, Continuation<? super ButterflyResponse<List<NumberInfo>>> continuation);

    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/pretoPost/checkValidity")
    Object fetchP2pBenefit(@Body JsonObject data, Continuation<? super P2pValidityTransferResponse> continuation);

    /**
     * The three pretoPost calls share one path prefix; OTP generation takes a typed P2PRequest,
     * while the validity check takes raw JSON.
     */
    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/pretoPost/OTPGeneration/v1")
    Object requestP2pOtp(@Body P2PRequest requestBody, Continuation<? super ButterflyResponse<OTPResponseBean>> continuation);

    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/pretoPost/checkNumber/v1")
    Object validateP2pOtp(@Body P2POTPVaidationRequest p2POTPVaidationRequest, Continuation<? super ButterflyResponse<GetP2PDetails>> continuation);

    /**
     * Only the postpaid eSIM check is declared here; the prepaid check is in OrionEncryptedApi and
     * uses a relative path.
     */
    @POST("https://api.example:9443/ecaf-postpaid/esim/downloadOrder")
    Object validatePostpaidEsim(@Body JsonObject data, Continuation<? super ButterflyResponse<PostpaidESIMInfo>> continuation);

    @POST("https://api.example:9443/ecaf/cart/safo/deeplink")
    Object sendSafoLinkP2P(@Body JsonObject jsonObject, Continuation<? super ApiResponse<SendSafoP2PResponseData>> continuation);

}
