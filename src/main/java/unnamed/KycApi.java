/*
 * Declares the remote KYC endpoints for Retrofit. Methods ending in a Continuation follow Kotlin's
 * suspend calling convention: they return either the decoded response or a suspension marker, and
 * the continuation is resumed later. The two Call2 methods take no continuation. @Body arguments
 * are serialized by the configured converter, and every URL is absolute, so the client's base URL
 * plays no part.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.kyc.data.models.CafGenResponseWrapper;
import com.cyvobex.kyc.data.models.CafRepushDetailsResponse;
import com.cyvobex.kyc.data.models.CafSubmitOrder;
import com.cyvobex.kyc.data.models.CommonPoaPoiResponse;
import com.cyvobex.kyc.data.models.DedupeResponse;
import com.cyvobex.kyc.data.models.GstStateCodeResponse;
import com.cyvobex.kyc.data.models.KycDetailsRequest;
import com.cyvobex.kyc.data.models.OCRResponse;
import com.cyvobex.kyc.data.models.OperatorInfoResponse;
import com.cyvobex.kyc.data.models.OtpRequest;
import com.cyvobex.kyc.data.models.OtpResponse;
import com.cyvobex.kyc.data.models.ParseAadhaarRequest;
import com.cyvobex.kyc.data.models.PincodeWrapper;
import com.cyvobex.kyc.data.models.PlanDetailsForKycRequest;
import com.cyvobex.kyc.data.models.PlanDetailsForKycResponse;
import com.cyvobex.kyc.data.models.PosImageValidationResponse;
import com.cyvobex.kyc.data.models.PostPaidPinCodeResponse;
import com.cyvobex.kyc.data.models.PostpaidConfigurationResponse;
import com.cyvobex.kyc.data.models.PrepaidPlanDetailsResponse;
import com.cyvobex.kyc.data.models.StaticDataResponseBean;
import com.cyvobex.kyc.data.models.SubmitOrderResponse;
import com.cyvobex.kyc.data.models.TariffDetailResponse;
import com.cyvobex.kyc.data.models.cms_fetch_profile.ResponseProfileBean;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface KycApi {

    /**
     * Takes a free-form JSON request; the answer is read as an ApiResponse carrying a String.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/order/getCaf")
    public Object fetchCaf(@Body JsonObject jsonObject, Continuation<? super ApiResponse<String>> continuation);

    /**
     * Uses the same request type as parseImage but a different path, and both resolve to
     * OCRResponse.
     */
    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/parse-image-validateQr")
    public Object parseImageValidateQr(@Body ParseAadhaarRequest parseAadhaarRequest, Continuation<? super OCRResponse> continuation);

    /**
     * Methods taking a JsonObject leave the body's fields entirely to the caller; nothing here
     * checks them.
     */
    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/pincode/details/v1")
    public Object fetchPostpaidPinCodeDetails(@Body JsonObject jsonObject, Continuation<? super PostPaidPinCodeResponse> continuation);

    /**
     * Takes a typed request, and the reply is parsed as CafRepushDetailsResponse.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/order/cartSubItem/kyc")
    public Object submitKycDetails(@Body KycDetailsRequest kycDetailsRequest, Continuation<? super CafRepushDetailsResponse> continuation);

    /**
     * Shares its endpoint and request type with fetchPrepaidPlanDetails; only the class the reply
     * is parsed into differs.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/subitem")
    public Object fetchPlanDetailsForKyc(@Body PlanDetailsForKycRequest planDetailsForKycRequest, Continuation<? super PlanDetailsForKycResponse> continuation);

    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/nonAadhaar/imageResult")
    public Object fetchNonAadhaarImageResult(@Body JsonObject jsonObject, Continuation<? super DedupeResponse> continuation);

    /**
     * The reply payload stays untyped, as ApiResponse<Object>.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/cartSubItem/sendKycLink")
    public Object sendKycLink(@Body JsonObject jsonObject, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * The first argument replaces {cartId} in the path, URL-encoded by Retrofit's default.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/order/{cartId}/kyc/v1")
    public Object submitCafOrder(@Path("cartId") String str, @Body CafSubmitOrder cafSubmitOrder, Continuation<? super SubmitOrderResponse> continuation) ;

    /**
     * Uses the same endpoint and reply type as fetchPostpaidConfigurationData, but returns a Call2
     * instead of taking a continuation.
     */
    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/lov/fetchAll/v1")
    public Call2<PostpaidConfigurationResponse> fetchPostpaidLovs(@Body JsonObject jsonObject) ;

    /**
     * A GET with no request data besides the continuation.
     */
    @GET("https://kyc-api.example:9443/cms/v1/agent/fetchProfile")
    public Object fetchAgentProfile(Continuation<? super ResponseProfileBean> continuation);

    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/parse-image")
    public Object parseImage(@Body ParseAadhaarRequest parseAadhaarRequest, Continuation<? super OCRResponse> continuation);

    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/plan/tariffdetails/v1")
    public Object fetchTariffDetails(@Body JsonObject jsonObject, Continuation<? super TariffDetailResponse> continuation);

    /**
     * The continuation-based twin of fetchPostpaidLovs on the same endpoint.
     */
    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/lov/fetchAll/v1")
    public Object fetchPostpaidConfigurationData(@Body JsonObject jsonObject, Continuation<? super PostpaidConfigurationResponse> continuation);

    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/v2/fetchstatecode")
    public Object fetchGstStateCode(@Body JsonObject jsonObject, Continuation<? super GstStateCodeResponse> continuation) ;

    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/mnp/mnpDetails/v1")
    public Object fetchMnpDetails(@Body JsonObject jsonObject, Continuation<? super OperatorInfoResponse> continuation);

    @GET("https://kyc-api.example:9443/orion-prepaid/fetch/static/data/v1")
    public Object fetchPrepaidConfigurationData( Continuation<? super StaticDataResponseBean> continuation);

    /**
     * A GET with no arguments that returns a Call2.
     */
    @GET("https://kyc-api.example:9443/ecaf/cart/order/commonKycProofs")
    public Call2<CommonPoaPoiResponse> fetchCommonKycProofs();

    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/otp/operations")
    public Object performOtpOperation(@Body OtpRequest otpRequest, Continuation<? super OtpResponse> continuation);

    /**
     * Same endpoint and request as fetchPlanDetailsForKyc, parsed as PrepaidPlanDetailsResponse.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/subitem")
    public Object fetchPrepaidPlanDetails(@Body PlanDetailsForKycRequest planDetailsForKycRequest, Continuation<? super PrepaidPlanDetailsResponse> continuation);

    @POST("https://kyc-api.example:9443/orion-prepaid/cafGeneration/v1")
    public Object generateCaf(@Body JsonObject jsonObject, Continuation<? super CafGenResponseWrapper> continuation) ;

    @POST("https://kyc-api.example:9443/orion-prepaid/checkPin/v1")
    public Object checkPincode(@Body JsonObject jsonObject, Continuation<? super PincodeWrapper> continuation) ;

    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/posAndUserImageValidations")
    public Object validatePosAndUserImages(@Body JsonObject jsonObject, Continuation<? super PosImageValidationResponse> continuation);

}
