/*
 * Retrofit declarations of the number-picker and cart calls: postpaid and prepaid configuration
 * lists, port-in (MNP) checks, the search for new postpaid numbers, the prepaid-to-postpaid steps,
 * postpaid eSIM validation, and the cart task and sub-item calls inherited from CartApi4. Every
 * call is a suspend function, so it runs inside a coroutine, and Retrofit builds each request from
 * its annotations. Because each annotation holds a full URL, that URL is used instead of the
 * Retrofit instance's base URL.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.cart_common.domain.sharedmodels.FetchXsafeItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.SubItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.UpdateTaskRequest
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.numberpicker.domain.models.PostpaidESIMInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import unnamed.ApiResponse
import unnamed.ButterflyResponse
import unnamed.CartApi4
import unnamed.OrionResponse

/**
 * The five cart calls marked override are declared in CartApi4; here they get their HTTP method
 * and endpoint.
 */
interface EcafApiService : CartApi4 {
    /**
     * The postpaid and prepaid configuration calls both yield PostpaidConfigData, so one model
     * serves both kinds of connection.
     */
    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/lov/fetchAll/v1")
    suspend fun fetchPostpaidConfigurationData(@Body data: JsonObject?): ButterflyResponse<PostpaidConfigData>

    /**
     * The only GET here: the prepaid static data takes no body or parameters and comes back whole.
     */
    @GET("https://api.example:9443/orion-prepaid/fetch/static/data/v1")
    suspend fun fetchPrepaidConfigurationData(): OrionResponse<PostpaidConfigData>

    /**
     * The only PUT; its payload is left untyped as Any.
     */
    @PUT("https://api.example:9443/ecaf/cart/task")
    override suspend fun updateTask(@Body data: UpdateTaskRequest?): ApiResponse<Any>

    /**
     * Version 1 of the sub-item fetch; the add-on (Xsafe) fetch below uses version 2 of the path
     * and a different wrapper type.
     */
    @POST("https://api.example:9443/ecaf/cart/subitem/v1")
    override suspend fun fetchCartSubItem(@Body data: JsonObject?): ApiResponse<SubItemWrapper>

    @POST("https://api.example:9443/ecaf/cart/subitem/addon/v2")
    override suspend fun fetchXsafeCartSubItem(@Body data: JsonObject?): ApiResponse<FetchXsafeItemWrapper>

    /**
     * Xsafe task updates go to the checkout path, not the plain cart task PUT above.
     */
    @POST("https://api.example:9443/ecaf/cart/checkout/task/item")
    override suspend fun updateXsafeTask(@Body data: JsonObject?): ApiResponse<Any>

    /**
     * Response wrappers follow the backend: ButterflyResponse for ecaf-postpaid, OrionResponse for
     * orion-prepaid and ApiResponse for cart paths. MNP eligibility and P2P validity return their
     * types directly.
     */
    @POST("https://api.example:9443/ecaf-commons/api/v1/reconnect/checkEligibility")
    suspend fun checkMnpEligiblity(@Body mnpEligiblityRequest: MNPEligiblityRequest?): MNPEligibilityResponse

    /**
     * Port-in details come back as the previous operator's OperatorBean.
     */
    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/mnp/mnpDetails/v1")
    suspend fun getnMnpDetails(@Body mnpRequest: MnpRequest?): ButterflyResponse<OperatorBean>

    @POST("https://api.example:9443/orion-prepaid/operatorInfo/v1")
    suspend fun getOperatorInfo(@Body getOperatorsRequest: GetOperatorsRequest?): OrionResponse<OperatorInfo>

    /**
     * The numbers on offer for a new postpaid connection arrive as a list of NumberInfo inside the
     * wrapper.
     */
    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/reserveNumbers/getAvailableNumbers/v1")
    suspend fun fetchNewNumbers(@Body getNumbersRequest: GetNumbersRequest?): ButterflyResponse<List<NumberInfo>>

    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/pretoPost/checkValidity")
    suspend fun fetchP2pBenefit(@Body data: JsonObject?): P2pValidityTransferResponse

    /**
     * The OTP request and its check both carry typed request beans, unlike the validity check
     * above, which takes raw JSON.
     */
    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/pretoPost/OTPGeneration/v1")
    suspend fun requestP2pOtp(@Body requestBody: P2PRequest?): ButterflyResponse<OTPResponseBean>

    @POST("https://api.example:9443/ecaf-postpaid/ecafPostpaid/pretoPost/checkNumber/v1")
    suspend fun validateP2pOtp(@Body p2POTPVaidationRequest: P2POTPVaidationRequest?): ButterflyResponse<GetP2PDetails>

    /**
     * Postpaid eSIM validation; prepaid eSIM validation is declared in OrionEncryptedApi.
     */
    @POST("https://api.example:9443/ecaf-postpaid/esim/downloadOrder")
    suspend fun validatePostpaidEsim(@Body data: JsonObject?): ButterflyResponse<PostpaidESIMInfo>

    /**
     * The reply is typed as SendSafoP2PResponseData within the cart ApiResponse.
     */
    @POST("https://api.example:9443/ecaf/cart/safo/deeplink")
    suspend fun sendSafoLinkP2P(@Body jsonObject: JsonObject?): ApiResponse<SendSafoP2PResponseData>
}
