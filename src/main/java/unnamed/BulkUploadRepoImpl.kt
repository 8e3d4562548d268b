package unnamed

import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.BulkNumberCocpRequest
import com.zalmevex.cocp.data.model.request.BulkUploadResponse

class BulkUploadRepoImpl(
    private val cocpencryptionApiService: CocpApiService,
    private val cocpApiService: CocpApiService
) : BaseRepository(), BulkUploadService {
    /**
     * Must be assigned before getEndPoint or uploadTemplate; reading it earlier throws.
     */
    lateinit var cocpData: AppConfig

    override fun getEndPoint(): String = cocpData.ecafButterflyUrl() + "/template/fetchBulkUrl/v1"

    override suspend fun uploadTemplate(request: BulkNumberCocpRequest): ResponseResult<BulkUploadResponse> =
        executeApiCall {
            // The upload goes to its own path through the encryption service, not to getEndPoint.
            val url = cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/template/uploadBulk/v1"
            cocpencryptionApiService.bulkNumber(url, request)
        }
}
