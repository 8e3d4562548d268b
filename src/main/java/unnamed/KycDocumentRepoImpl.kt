/*
 * Sends KYC document requests to three fixed paths appended to the base URL from the injected
 * AppConfig. Each call is wrapped in executeApiCall from BaseRepository2, so callers always get a
 * ResponseResult. cocpData is field-injected, so injection must finish before any method runs.
 */
package unnamed

import com.zalmevex.cocp.data.model.KYCDocumentCOCPResponseBean
import com.zalmevex.cocp.data.model.KYCDocumentListResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.KYCCADocumentListRequest
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest
import javax.inject.Inject

class KycDocumentRepoImpl(
    private val cocpencryptionApiService: CocpApiService2,
    private val cocpApiService: CocpApiService2,
) : BaseRepository2(), KycDocumentCocpRepository {

    @Inject
    lateinit var cocpData: AppConfig

    override suspend fun submitDocumentList(
        request: KYCCADocumentListRequest,
    ): ResponseResult<KYCDocumentListResponseBean> {
        // The URL is rebuilt on every call, so a new ecafButterflyUrl value takes effect on the
        // next request.
        return executeApiCall {
            cocpencryptionApiService.kycCaDocumentList(
                cocpData.ecafButterflyUrl()
                        + "/ecafPostpaidB2B/ca/uploaddocuments/v1", request
            )
        }
    }

    override suspend fun fetchDocumentDraftRequest(request: KYCDocumentCOCPRequest): ResponseResult<KYCDocumentCOCPResponseBean> {
        return executeApiCall {
            // Draft documents are fetched through the kycDocumentRetry service method, not through
            // kycDocument.
            cocpencryptionApiService.kycDocumentRetry(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/get/documents/v1",
                request
            )
        }
    }

    override suspend fun fetchDocumentList(request: KYCDocumentCOCPRequest): ResponseResult<KYCDocumentCOCPResponseBean> {
        return executeApiCall {
            cocpencryptionApiService.kycDocument(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/image/detailsFetch/v1",
                request
            )

        }
    }
}
