/*
 * Sends an MSISDN verification request and converts the outcome into a ResponseResource. It builds
 * headers from the session's POS circle id and wraps the MSISDN and account number with generated
 * request data. The network call runs on the IO dispatcher through doNetworkCallV2, and each of
 * the three NetworkResult variants maps to a success, error-with-data or plain error resource.
 */
package unnamed

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.repo.BaseRepository
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPRequest
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPResponse
import com.zalmevex.reverification.network.base.ResponseResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class COCPVerifyMsisdnRepo(private val networkClient: ApiClientProvider2) :
    BaseRepository() {
    suspend fun verifyMsisdnDetails(
        targetMsisdn: String?, accountNo: String?
    ): ResponseResource<BaseResponse<VerifyMsisdnCOCPResponse>> {

        // The same headers object is passed both to kycApi and to verifyMsisdn.
        val headers = ApiHeaders.INSTANCE.buildHeaders(
            ReverificationSession.posCircleId
        )

        val request = GenericCocpRequest(
            genericReqData = RequestIdGenerator.createRequestData(),
            requestParams = VerifyMsisdnCOCPRequest(
                msisdn = targetMsisdn,
                simNumber = accountNo
            )
        )
        // The value of the when-expression becomes the return value, so every NetworkResult case
        // must yield a ResponseResource.
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 { networkClient.kycApi(headers)!!.verifyMsisdn(headers, request) }) {
                is NetworkResult.Success -> {
                    ResponseResource.success(result.response.body())
                }

                is NetworkResult.HttpError -> {
                    // HTTP failures keep the raw response and status code; the message comes from
                    // the response status and is null if either is absent.
                    ResponseResource.errorWithData(result.response?.status?.message , result.response , result.code)
                }

                is NetworkResult.Error -> {
                    // Non-HTTP failures carry only a message and code, with no response data.
                    ResponseResource.error(result.message, result.code)
                }
            }
        }


    }
}
