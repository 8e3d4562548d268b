/*
 * Calls the KYC inbox-search and repush endpoints and turns each outcome into a ResponseResource.
 * Both methods build headers from the session's posCircleId and wrap the request with newly
 * generated request data. They then run the call through doNetworkCallV2 on the IO dispatcher and
 * map its three NetworkResult cases the same way.
 */
package unnamed

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.repo.BaseRepository
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import com.zalmevex.reverification.enduserverification.model.InboxDataRequest
import com.zalmevex.reverification.enduserverification.model.RepushRequest
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.inbox.InboxCocpResponse
import com.zalmevex.reverification.network.base.ResponseResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InboxRepository2(private val networkClient: ApiClientProvider2) : BaseRepository() {


    suspend fun hitInboxSearchListApi(request: InboxDataRequest)
            : ResponseResource<InboxCocpResponse?> {
        // Headers and request data are made before switching to IO. The same headers go both to
        // kycApi and to the endpoint call.
        val customHeaders = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        val data = GenericCocpRequest(RequestIdGenerator.createRequestData(), request)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2 {
                networkClient.kycApi(customHeaders)!!
                    .searchInbox(customHeaders, data)
            }) {
                is NetworkResult.Success -> {
                    // Returns the parsed body, which may be null.
                    ResponseResource.success(response.response.body())
                }

                is NetworkResult.HttpError -> {
                    // The same response object is cast twice: to BaseResponse to read
                    // status.message as the error text, and to InboxCocpResponse to return as
                    // data. A null response gives a null message and null data.
                    ResponseResource.errorWithData(
                        (response.response as BaseResponse<*>?)?.status?.message,
                        response.response as InboxCocpResponse?,
                        response.code
                    )
                }

                is NetworkResult.Error -> {
                    // Other failures carry only the message and code from doNetworkCallV2, with no
                    // data.
                    ResponseResource.error(response.message, response.code)
                }
            }

        }
    }

    /**
     * Same flow as hitInboxSearchListApi, but against the repush endpoint, with RepushResponseData
     * as the typed result in both the success and HTTP-error cases.
     */
    suspend fun hitRepushAPI(request: RepushRequest): ResponseResource<RepushResponseData?> {
        val customHeaders = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        val data = GenericCocpRequest(RequestIdGenerator.createRequestData(), request)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2 {
                networkClient.kycApi(customHeaders)!!
                    .repush(customHeaders, data)
            }) {
                is NetworkResult.Success -> {
                    ResponseResource.success(response.response.body())
                }

                is NetworkResult.HttpError -> {
                    ResponseResource.errorWithData(
                        (response.response as BaseResponse<*>?)?.status?.message,
                        response.response as RepushResponseData?,
                        response.code
                    )
                }

                is NetworkResult.Error -> {
                    ResponseResource.error(response.message, response.code)
                }
            }

        }
    }
}
