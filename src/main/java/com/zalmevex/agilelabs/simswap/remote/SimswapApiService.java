package com.zalmevex.agilelabs.simswap.remote;

import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapRequest;
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResponse;
import com.zalmevex.agilelabs.simswap.data.model.EkycValidateSimRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimSwapBaseOrionResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimSwapCreateCAFResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimSwapNonAadhaarOTPResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCityResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapMessageTemplateRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapMessageTemplateResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapNonAadhaarOTPOperationsResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentInstrumentRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentInstrumentResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyResponse;
import com.zalmevex.agilelabs.simswap.data.model.ValidateSimResponse;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Retrofit interface for the SIM swap, static-data and payment calls. Every path is relative, so
 * it is resolved against the base URL of whichever Retrofit instance builds this interface. A
 * leading slash would drop any path segment in that base URL. The repository factory supplies two
 * separate instances of this interface, one named encrypted and one named plain request. The same
 * method can therefore go out through either client, and which one is used is decided by the
 * caller, not here. Each method takes a Continuation as its last parameter and declares Object as
 * its return type. createCafSubmit is the only call that takes extra headers; its HeaderMap is
 * merged into whatever headers the client already adds.
 */
public interface SimswapApiService {

    /**
     * Takes no parameters, so the request is a bare GET on the path.
     */
    @GET("static/statelist")
    Object getStateList(Continuation<? super SimswapStateResponse> continuation);

    @GET("static/citylist")
    Object getCityList(@Query("state") String state, Continuation<? super SimswapCityResponse> continuation);

    /**
     * This verifyMobileNumber is used for the validation of request data
     *
     * @return an object of SimswapVerifyResponse
     */
    @POST("simswap/v2/verify")
    Object verifyMobileNumber(@Body JsonObject request, Continuation<? super SimswapVerifyResponse> continuation);

    /**
     * This getSimswapInfo is used to fetch the customer info
     *
     * @return an object of SimswapCustomerProfileNonAadhaarResponse
     */
    @POST("simswap/v2/customer/profile")
    Object getSimswapInfo(@Body SimswapCustomerProfileNonAadhaarRequest request, Continuation<? super SimswapCustomerProfileNonAadhaarResponse> continuation);

    /**
     * This createCafSubmit is used for SIM Swap submit
     *
     * @return an object of SimSwapCreateCAFResponse
     */
    @POST("simswap/v2/createCAF/simswap")
    Object createCafSubmit(@Body SimswapCreateCAFRequest request, @HeaderMap Map<String, String> headers, Continuation<? super SimSwapCreateCAFResponse> continuation);


    /**
     * This verifySimNumber is used for the sim validation
     *
     * @return an object of ValidateSimResponse
     */
    @POST("simswap/v2/ekyc/validateSim")
    Object verifySimNumber(@Body EkycValidateSimRequest request, Continuation<? super ValidateSimResponse> continuation);


    /**
     * This fetchEsimNumber is used to fetch sim number
     *
     * @return an object of ESimSimswapResponse
     */
    @POST("simswap/v2/smdp/getSimNumber")
    Object fetchEsimNumber(@Body ESimSimswapRequest request, Continuation<? super ESimSimswapResponse> continuation);


    /**
     * This fetchInboxDetailsData is used to fetch the inbox details status
     *
     * @return an object of SimswapInboxDetailDataResponse
     */
    @POST("simswap/v2/inbox/fetch/status")
    Object fetchInboxDetailsData(@Body SimswapInboxDetailDataRequest request, Continuation<? super SimswapInboxDetailDataResponse> continuation);


    /*
     * This API is used to get response for simswap non aadhaar otp operation.
     *
     * @param simSwapNonAadhaarOTPOperationRequest: request payload.
     *
     * @return a SimswapNonAadhaarOTPOperationsResponse
     * */
    @POST("simswap/v2/nonaadhaar/otp/operation")
    Object nonAadhaarOTPOperation(@Body SimSwapNonAadhaarOTPResponse simSwapNonAadhaarOTPOperationRequest, Continuation<? super SimswapNonAadhaarOTPOperationsResponse> continuation);

    /*
     * This API is used to fetch payment instruments data.
     *
     * @param simSwapPaymentInstrumentRequest: request payload.
     *
     * @return a SimswapPaymentInstrumentResponse
     * */
    @POST("simswap/v2/fetchPaymentInstruments")
    Object fetchPaymentInstruments(@Body SimswapPaymentInstrumentRequest simSwapPaymentInstrumentRequest, Continuation<? super SimswapPaymentInstrumentResponse> continuation);


    /*
     * This API is used to update payment instruments.
     *
     * @param simSwapUpdatePaymentRequest: request payload.
     *
     * @return a SimswapUpdatePaymentResponse
     * */
    @POST("simswap/v2/update/paymentInstrument")
    Object updatePaymentInstruments(@Body SimswapUpdatePaymentRequest simSwapUpdatePaymentRequest, Continuation<? super SimswapUpdatePaymentResponse> continuation);


    /**
     * This fetchDynamicMessageTemplate is used to fetch the message template
     *
     * @return an object of SimswapMessageTemplateResponse
     */
    @POST("static/fetch/dataByInputKey")
    Object fetchDynamicMessageTemplate(@Body SimswapMessageTemplateRequest request, Continuation<? super SimswapMessageTemplateResponse> continuation);


    /**
     * This fetchSimswapStaticConfigurationData is used to fetch the simswap static configurations
     *
     * @return an object of SimSwapBaseOrionResponse
     */
    @GET("static/fetch/data/v1")
    Object fetchSimswapStaticConfigurationData(Continuation<? super SimSwapBaseOrionResponse<SimswapStaticDataResponse>> continuation);

}
