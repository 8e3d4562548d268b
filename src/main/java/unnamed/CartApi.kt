/*
 * Declares the suspend Retrofit calls of the re-verification service. Each path is relative, so it
 * resolves against the base URL of the Retrofit instance that builds this interface. Every call
 * takes a header map that the caller fills for each request. Every call returns retrofit2's
 * Response, so a non-2xx status arrives as a response carrying an error body rather than as a
 * thrown exception.
 */
package unnamed

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.data.bean.ReverificationSubmitRequest
import com.zalmevex.reverification.data.bean.StaticResult
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.data.bean.VerifyMsisdnRequest
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The re-verification service (ApiClientProvider2.cartApi): number check, static data, the
 * limited and full KYC submissions and the re-verification logs of a number.
 */
interface CartApi {

    /**
     * Only this call wraps its payload in BaseResponse; the other four return their result types
     * directly inside Response.
     */
    @POST("api/v2/reverification/verifyMsisdn")
    suspend fun verifyMsisdn(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: VerifyMsisdnRequest
    ): Response<BaseResponse<VerifyMsisdnResponse>>

    /**
     * The body is an org.json JSONObject, so how it is written out depends on the converter the
     * Retrofit instance was built with.
     */
    @POST("api/v2/reverification/static")
    suspend fun submitStatic(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: JSONObject
    ): Response<StaticResult>

    @POST("api/v2/reverification/submit")
    suspend fun submitReverification(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: ReverificationSubmitRequest
    ): Response<SubmitReverificationResponse>

    /**
     * The entries of the caller's map become query parameters; an empty map adds none.
     */
    @GET("api/v2/reverification/logs")
    suspend fun fetchLogs(
        @HeaderMap headers: HashMap<String, String>,
        @QueryMap requestParams: HashMap<String, String>
    ): Response<ReverificationLogsResult>

    @GET("api/v2/reverification/logs/all-status")
    suspend fun fetchAllStatusLogs(
        @HeaderMap headers: HashMap<String, String>,
        @QueryMap requestParams: HashMap<String, String>
    ): Response<ReverificationLogsResult>
}
