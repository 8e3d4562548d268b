/*
 * Declares the COCP end-user endpoints as relative paths, resolved against the base URL of the
 * Retrofit instance that creates this interface. Every call suspends, takes a header map supplied
 * per call, and returns retrofit2.Response. Because of that, a non-2xx reply does not throw, and
 * the caller must check the status and error body itself. Every call except the static-data one
 * sends a GenericCocpRequest body.
 */
package unnamed

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.enduserverification.model.CocpStaticDkycRequest
import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.enduserverification.model.GenerateCafResponse
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.inbox.InboxCocpResponse
import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The COCP end-user KYC service (ApiClientProvider2.kycApi): the inbox of end users, their number
 * check, static data, CAF generation, submission and repush.
 */
interface KycApi2 {

    /**
     * Retrofit rejects a header map containing a null key or value when it builds the request.
     */
    @POST("api/v1/enduser/inbox/search")
    suspend fun searchInbox(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: GenericCocpRequest
    ): Response<InboxCocpResponse>

    @POST("api/v1/enduser/repush")
    suspend fun repush(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: GenericCocpRequest
    ): Response<RepushResponseData>

    /**
     * This is the only reply here wrapped in BaseResponse, so callers unwrap one more level to
     * reach VerifyMsisdnCOCPResponse.
     */
    @POST("api/v1/enduser/verifyMsisdn")
    suspend fun verifyMsisdn(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: GenericCocpRequest
    ): Response<BaseResponse<VerifyMsisdnCOCPResponse>>

    /**
     * This is the only call whose body is a CocpStaticDkycRequest rather than a
     * GenericCocpRequest.
     */
    @POST("api/v1/enduser/dkyc/static")
    suspend fun fetchCocpDkycStatic(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: CocpStaticDkycRequest
    ): Response<CocpDkycStaticResponse>

    @POST("api/v1/enduser/caf/generate")
    suspend fun generateCaf(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: GenericCocpRequest
    ): Response<GenerateCafResponse>

    @POST("api/v1/enduser/submit")
    suspend fun submitVerification(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: GenericCocpRequest
    ): Response<EndUserKYCSubmitResponse>
}
