package unnamed

import com.zalmevex.cocp.data.model.CompanyAppPremisesResponseBean
import com.zalmevex.cocp.data.model.CompanyPremisesBulkResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.CompanyPremisesBulkRequest
import com.zalmevex.cocp.data.model.request.CompanyPremisesRequest

class CompanyPremisesRepoImpl(
    private val cocpencryptionApiService: CocpApiService,
    private val cocpApiService: CocpApiService,
) : BaseRepository(), CompanyPremisesRepository {

    /**
     * Must be assigned before any call, or building the URL throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cocpData: AppConfig


    override suspend fun fetchnNoOfConnections(companyPremisesRequest: CompanyPremisesRequest?): ResponseResult<CompanyAppPremisesResponseBean> {
        return executeApi {
            // The base URL is read from config on every call, so a config change applies to the
            // next request.
            val url = cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/fetch/noOfConnections/v1"
            cocpencryptionApiService.companyPremisesApp(url, companyPremisesRequest)
        }
    }

    override suspend fun sendEmailCompanyPremisesRequest(companyPremisesRequest: CompanyPremisesRequest?): ResponseResult<CompanyAppPremisesResponseBean> {
        return executeApi {
            val url = cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/companyPremise/v1/sendemail"
            // Unlike the other two calls, this one goes through companyPremisesAppRetry.
            cocpencryptionApiService.companyPremisesAppRetry(url, companyPremisesRequest)
        }
    }

    override suspend fun fetchCompanyPremisesRequest(companyPremisesBulkRequest: CompanyPremisesBulkRequest?): ResponseResult<CompanyPremisesBulkResponseBean> {
        return executeApi {
            val url = cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/fetch/premiseDetail/v1"
            cocpencryptionApiService.companyPremisesBulk(url, companyPremisesBulkRequest)
        }

    }
}
