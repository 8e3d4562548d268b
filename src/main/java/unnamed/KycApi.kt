/*
 * Declares Retrofit endpoints for KYC, CAF and cart orders. Most are suspending functions whose
 * declared return type is the parsed response body; a failed call surfaces as an exception to the
 * coroutine. fetchPostpaidLovs and fetchCommonKycProofs instead return a retrofit2.Call, which the
 * caller must execute or enqueue itself. Some paths are shared by two methods that declare
 * different response types, so the same reply is parsed into different models depending on which
 * method is called. Body parameters are declared nullable, but Retrofit rejects a null body value
 * when building the request.
 */
package unnamed

import com.cyvobex.kyc.data.models.CafGenResponseWrapper
import com.cyvobex.kyc.data.models.CafRepushDetailsResponse
import com.cyvobex.kyc.data.models.CafSubmitOrder
import com.cyvobex.kyc.data.models.CommonPoaPoiResponse
import com.cyvobex.kyc.data.models.DedupeResponse
import com.cyvobex.kyc.data.models.GstStateCodeResponse
import com.cyvobex.kyc.data.models.KycDetailsRequest
import com.cyvobex.kyc.data.models.OCRResponse
import com.cyvobex.kyc.data.models.OperatorInfoResponse
import com.cyvobex.kyc.data.models.OtpRequest
import com.cyvobex.kyc.data.models.OtpResponse
import com.cyvobex.kyc.data.models.ParseAadhaarRequest
import com.cyvobex.kyc.data.models.PincodeWrapper
import com.cyvobex.kyc.data.models.PlanDetailsForKycRequest
import com.cyvobex.kyc.data.models.PlanDetailsForKycResponse
import com.cyvobex.kyc.data.models.PosImageValidationResponse
import com.cyvobex.kyc.data.models.PostPaidPinCodeResponse
import com.cyvobex.kyc.data.models.PostpaidConfigurationResponse
import com.cyvobex.kyc.data.models.PrepaidPlanDetailsResponse
import com.cyvobex.kyc.data.models.StaticDataResponseBean
import com.cyvobex.kyc.data.models.SubmitOrderResponse
import com.cyvobex.kyc.data.models.TariffDetailResponse
import com.cyvobex.kyc.data.models.cms_fetch_profile.ResponseProfileBean
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints for KYC and orders. Each annotation holds an absolute URL, which Retrofit
 * uses instead of any base URL.
 */
interface KycApi {
    /**
     * Methods that take a Continuation and return Object are suspending calls, and the result type
     * is the Continuation's type argument. Methods returning Call2 do not suspend.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/order/getCaf")
    suspend fun fetchCaf(@Body jsonObject: JsonObject?): ApiResponse<String>

    /**
     * Sends the same request model as parseImage to a different path; both parse the reply into
     * OCRResponse.
     */
    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/parse-image-validateQr")
    suspend fun parseImageValidateQr(@Body parseAadhaarRequest: ParseAadhaarRequest?): OCRResponse

    /**
     * The pincode query travels inside the JSON body, and the reply is a PostPaidPinCodeResponse,
     * unlike checkPincode's PincodeWrapper.
     */
    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/pincode/details/v1")
    suspend fun fetchPostpaidPinCodeDetails(@Body jsonObject: JsonObject?): PostPaidPinCodeResponse

    @POST("https://kyc-api.example:9443/ecaf/cart/order/cartSubItem/kyc")
    suspend fun submitKycDetails(@Body kycDetailsRequest: KycDetailsRequest?): CafRepushDetailsResponse

    /**
     * Shares its path and request model with fetchPrepaidPlanDetails but parses the reply into
     * PlanDetailsForKycResponse.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/subitem")
    suspend fun fetchPlanDetailsForKyc(@Body planDetailsForKycRequest: PlanDetailsForKycRequest?): PlanDetailsForKycResponse

    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/nonAadhaar/imageResult")
    suspend fun fetchNonAadhaarImageResult(@Body jsonObject: JsonObject?): DedupeResponse

    /**
     * The payload is typed Any, so callers receive whatever the converter produces for untyped
     * JSON and must inspect it before use.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/cartSubItem/sendKycLink")
    suspend fun sendKycLink(@Body jsonObject: JsonObject?): ApiResponse<Any>

    /**
     * The first argument fills the cartId path segment.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/order/{cartId}/kyc/v1")
    suspend fun submitCafOrder(@Path("cartId") str: String?, @Body cafSubmitOrder: CafSubmitOrder?): SubmitOrderResponse

    /**
     * Same endpoint and body as fetchPostpaidConfigurationData, but it returns a Call2 instead of
     * suspending.
     */
    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/lov/fetchAll/v1")
    fun fetchPostpaidLovs(@Body jsonObject: JsonObject?): retrofit2.Call<PostpaidConfigurationResponse>

    /**
     * Takes no arguments, so the request has neither a body nor query parameters of its own.
     */
    @GET("https://kyc-api.example:9443/cms/v1/agent/fetchProfile")
    suspend fun fetchAgentProfile(): ResponseProfileBean

    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/parse-image")
    suspend fun parseImage(@Body parseAadhaarRequest: ParseAadhaarRequest?): OCRResponse

    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/plan/tariffdetails/v1")
    suspend fun fetchTariffDetails(@Body jsonObject: JsonObject?): TariffDetailResponse

    /**
     * Suspending counterpart of fetchPostpaidLovs, with the same path and body; the parsed
     * configuration is returned directly rather than through a Call.
     */
    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/lov/fetchAll/v1")
    suspend fun fetchPostpaidConfigurationData(@Body jsonObject: JsonObject?): PostpaidConfigurationResponse

    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/v2/fetchstatecode")
    suspend fun fetchGstStateCode(@Body jsonObject: JsonObject?): GstStateCodeResponse

    @POST("https://kyc-api.example:9443/ecaf-postpaid/ecafPostpaid/mnp/mnpDetails/v1")
    suspend fun fetchMnpDetails(@Body jsonObject: JsonObject?): OperatorInfoResponse

    /**
     * A GET with no parameters, so every caller receives the same static data for a given server
     * state.
     */
    @GET("https://kyc-api.example:9443/orion-prepaid/fetch/static/data/v1")
    suspend fun fetchPrepaidConfigurationData(): StaticDataResponseBean

    /**
     * Sends no body and, unlike the other GET calls here, takes no Continuation.
     */
    @GET("https://kyc-api.example:9443/ecaf/cart/order/commonKycProofs")
    fun fetchCommonKycProofs(): retrofit2.Call<CommonPoaPoiResponse>

    /**
     * The path is the same for every OTP operation, so which operation runs is carried only in the
     * OtpRequest body.
     */
    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/otp/operations")
    suspend fun performOtpOperation(@Body otpRequest: OtpRequest?): OtpResponse

    /**
     * Same endpoint and body type as fetchPlanDetailsForKyc; only the response type differs.
     */
    @POST("https://kyc-api.example:9443/ecaf/cart/subitem")
    suspend fun fetchPrepaidPlanDetails(@Body planDetailsForKycRequest: PlanDetailsForKycRequest?): PrepaidPlanDetailsResponse

    /**
     * This CAF generation call goes to the prepaid service and returns a CafGenResponseWrapper.
     */
    @POST("https://kyc-api.example:9443/orion-prepaid/cafGeneration/v1")
    suspend fun generateCaf(@Body jsonObject: JsonObject?): CafGenResponseWrapper

    @POST("https://kyc-api.example:9443/orion-prepaid/checkPin/v1")
    suspend fun checkPincode(@Body jsonObject: JsonObject?): PincodeWrapper

    /**
     * Sends both image validations in one JSON body and parses the combined result into
     * PosImageValidationResponse.
     */
    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/posAndUserImageValidations")
    suspend fun validatePosAndUserImages(@Body jsonObject: JsonObject?): PosImageValidationResponse
}
