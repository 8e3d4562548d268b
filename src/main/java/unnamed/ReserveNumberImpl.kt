/*
 * Routes each reserve-number repository call to one endpoint. Every method appends a fixed path to
 * a base URL read from cocpData, then passes that URL and the caller's object to a service method
 * inside executeApiCall, and the method returns whatever executeApiCall returns. The only state is
 * the two injected services and cocpData, and cocpData must be assigned before the first call.
 * Only fetchValidMobileNumber goes through cocpApiService; every other method uses
 * cocpencryptionApiService.
 */
package unnamed

import com.zalmevex.cocp.data.model.AvailableNumberCocpModel
import com.zalmevex.cocp.data.model.AvailableSeriesNumberCocpModel
import com.zalmevex.cocp.data.model.BulkOrderSoftBlockResponseBean
import com.zalmevex.cocp.data.model.COCPValidateBulkOrderResponseBean
import com.zalmevex.cocp.data.model.FetchNumberResponseBean
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SimScanningMsisdnDetailsResponseBean
import com.zalmevex.cocp.data.model.SimScanningValidationResponse
import com.zalmevex.cocp.data.model.SuccessResponseItem
import com.zalmevex.cocp.data.model.UnreserveNumberResponseBean
import com.zalmevex.cocp.data.model.request.COCPValidateBulkOrderRequest
import com.zalmevex.cocp.data.model.request.FetchMsisdnResponseBean
import com.zalmevex.cocp.data.model.request.GetNumbersRequestBean
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.data.model.request.ReserveSeriesNumberCocpRequest
import com.zalmevex.cocp.data.model.request.SimScanningMsisdnDetailsResquest
import com.zalmevex.cocp.data.model.request.SoftBlockFinalRequest
import com.zalmevex.cocp.data.model.request.UnreserveNumberRequest
import com.zalmevex.cocp.data.model.request.ValidMobileNumberRequest
import com.zalmevex.cocp.data.model.request.ValidMsisdnNumberRequest

/**
 * Both services have the type CocpApiService2, so the property a method names is the only thing
 * that decides which instance it calls.
 */
class ReserveNumberImpl(private val cocpApiService: CocpApiService2, private val cocpencryptionApiService: CocpApiService2) : BaseRepository2(),
    ReserveNumberRepository {
    /**
     * Has no initializer, so reading it in any method before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cocpData: AppConfig


    /**
     * Each return type is inferred from executeApiCall and the wrapped service method, so a change
     * to a service signature must still match the ReserveNumberRepository declaration.
     */
    override suspend fun fetchAvailableNumber(bean: GetNumbersRequestBean) = executeApiCall {
        cocpencryptionApiService.availableNumbers(
            cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/fetch/numbers/v1",
            bean
        )
    }

    override suspend fun fetchValidMobileNumber(request: ValidMobileNumberRequest) = executeApiCall {
        cocpApiService.validMobileNumber(
            cocpData.ecafButterflyUrl() +
                    "/ecafPostpaidB2B/fetch/mnpDetails/v1", request
        )
    }

    override suspend fun fetchSeriesNumber(request: ReserveSeriesNumberCocpRequest) =
        executeApiCall {
            cocpencryptionApiService.reserveSeriesNumber(
                cocpData.ecafButterflyUrl() +
                        "/ecafPostpaidB2B/cocp/fetch/seriesnumbers/v1", request
            )
        }

    /**
     * Unlike the other methods, this one builds on ecafButterflyPostPaidUrl with a path that lacks
     * the B2B segment. The nullable request is handed to pinCode as is.
     */
    override suspend fun sendPincodeRequest(request: PinCodeRequest?) = executeApiCall {
        cocpencryptionApiService.pinCode(
            cocpData.ecafButterflyPostPaidUrl() + "/ecafPostpaid/pincode/details/v1", request
        )
    }

    /**
     * Takes a SuccessResponseItem instead of a request class and posts it through softBlockSuccess
     * to the reserve path.
     */
    override suspend fun reserveSeriesNumber(item: SuccessResponseItem) = executeApiCall {
        cocpencryptionApiService.softBlockSuccess(
            cocpData.ecafButterflyUrl()+ "/ecafPostpaidB2B/cocp/fetch/reserve/seriesnumbers/v1",
            item
        )
    }

    override suspend fun fetchValidMsisdnNumber(request: ValidMsisdnNumberRequest) = executeApiCall {
        cocpencryptionApiService.validateMsisdn(
            cocpData.ecafButterflyUrl()+
                    "/ecafPostpaidB2B/cocp/msisdnCheck/v1", request
        )
    }

    /**
     * Uses the same softBlockBulk call as executeFetchBulkMultiScanningRequest; only the path
     * differs, simscanner here versus repush/simscanner there.
     */
    override suspend fun saveMultiScannerRequest(request: SoftBlockFinalRequest) = executeApiCall {
        cocpencryptionApiService.softBlockBulk(
            cocpData.ecafButterflyUrl()+
                    "/ecafPostpaidB2B/cocp/simscanner/v1", request
        )
    }

    /**
     * The softDelete path sits under msisdn and has no cocp segment, unlike most other paths here.
     */
    override suspend fun unreserveNumber(request: UnreserveNumberRequest) = executeApiCall {
        cocpencryptionApiService.unreserveNumber(
            cocpData.ecafButterflyUrl()+
                    "/ecafPostpaidB2B/msisdn/softDelete/v1", request
        )
    }

    override suspend fun simScanningMsisdnDetails(request: SimScanningMsisdnDetailsResquest) =
        executeApiCall {
            cocpencryptionApiService.simScanningMsisdn(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/simtask/closure/v1", request
            )
        }

    override suspend fun executeFetchBulkMultiScanningRequest(request: SoftBlockFinalRequest) = executeApiCall {
        cocpencryptionApiService.softBlockBulk(
            cocpData.ecafButterflyUrl()+
                    "/ecafPostpaidB2B/repush/simscanner/v1", request
        )
    }

    /**
     * Calls softBlockBulkRetry rather than softBlockBulk with the same SoftBlockFinalRequest type,
     * against the softblock path.
     */
    override suspend fun bulkOrderSodtBlock(request: SoftBlockFinalRequest) =
        executeApiCall {
            cocpencryptionApiService.softBlockBulkRetry(
                cocpData.ecafButterflyUrl() +
                        "/ecafPostpaidB2B/cocp/softblock/v1",
                request
            )
        }

    /**
     * Sends a SoftBlockFinalRequest through softBlockFinal to the getConnections path. Four
     * methods take this request type, so the type alone does not identify the endpoint.
     */
    override suspend fun executeSimScanningValidationRequest(request: SoftBlockFinalRequest) = executeApiCall {
        cocpencryptionApiService.softBlockFinal(
            cocpData.ecafButterflyUrl()+
                    "/ecafPostpaidB2B/cocp/getConnections/v1", request
        )
    }

    override suspend fun validateBulkOrder(request: COCPValidateBulkOrderRequest) = executeApiCall {
        cocpencryptionApiService.validateBulkOrder(
            cocpData.ecafButterflyUrl()+
                    "/ecafPostpaidB2B/validate/bulk/v1", request
        )
    }
}
