/*
 * Builds each premises endpoint by appending a fixed path to cocpData.ecafButterflyUrl(). It then
 * calls the matching method on cocpencryptionApiService inside executeApiCall, which returns the
 * ResponseResult. cocpData is lateinit, so it must be assigned before any of the three calls.
 * Otherwise reading it throws UninitializedPropertyAccessException.
 */
package unnamed

import com.zalmevex.cocp.data.model.CompanyAppPremisesResponseBean
import com.zalmevex.cocp.data.model.CompanyPremisesBulkResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.CompanyPremisesBulkRequest
import com.zalmevex.cocp.data.model.request.CompanyPremisesRequest

class CompanyPremisesRepoImpl(
    private val cocpencryptionApiService: CocpApiService2,
    private val cocpApiService: CocpApiService2,
) : BaseRepository2(), CompanyPremisesRepository {

    /**
     * Assigned after construction. The base URL is read again on every call, so reassigning it
     * changes the base of later requests.
     */
    lateinit var cocpData: AppConfig


    override suspend fun fetchCompanyPremises(companyPremisesRequest: CompanyPremisesRequest?): ResponseResult<CompanyAppPremisesResponseBean> {
        return executeApiCall {
            val url = cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/fetch/noOfConnections/v1"
            // A null request is passed through to the service unchanged.
            cocpencryptionApiService.companyPremisesApp(url, companyPremisesRequest)
        }
    }

    override suspend fun loadCompanyPremises(companyPremisesRequest: CompanyPremisesRequest?): ResponseResult<CompanyAppPremisesResponseBean> {
        return executeApiCall {
            // Takes the same request type as fetchCompanyPremises, but uses a send-email path and
            // the retry service method.
            val url = cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/companyPremise/v1/sendemail"
            cocpencryptionApiService.companyPremisesAppRetry(url, companyPremisesRequest)
        }
    }

    override suspend fun fetchBulkPremises(companyPremisesBulkRequest: CompanyPremisesBulkRequest?): ResponseResult<CompanyPremisesBulkResponseBean> {
        return executeApiCall {
            // Unlike the other two paths, this one has no /cocp segment.
            val url = cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/fetch/premiseDetail/v1"
            cocpencryptionApiService.companyPremisesBulk(url, companyPremisesBulkRequest)
        }

    }
}
