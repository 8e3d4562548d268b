package unnamed

import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.BulkNumberCocpRequest
import com.zalmevex.cocp.data.model.request.BulkUploadResponse

class BulkUploadRepoImpl(
    private val cocpencryptionApiService: CocpApiService2,
    private val cocpApiService: CocpApiService2
) : BaseRepository2(), BulkUploadService {
    /**
     * Must be assigned before getEndpoint or uploadBulkNumbers; reading it earlier throws.
     */
    lateinit var cocpData: AppConfig

    override fun getEndpoint(): String = cocpData.ecafButterflyUrl() + "/template/fetchBulkUrl/v1"

    override suspend fun uploadBulkNumbers(request: BulkNumberCocpRequest): ResponseResult<BulkUploadResponse> =
        executeApiCall {
            // The upload goes to its own path through the encryption service, not to getEndpoint.
            val url = cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/template/uploadBulk/v1"
            cocpencryptionApiService.bulkNumber(url, request)
        }
}
