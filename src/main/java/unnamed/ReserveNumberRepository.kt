/*
 * Declares the COCP number calls as suspend functions, so callers must run them from a coroutine.
 * Each call takes one request model and returns a ResponseResult typed to that call's response
 * bean. The interface itself holds no state and sets no call order. Four methods share
 * SoftBlockFinalRequest as input; three of them return BulkOrderSoftBlockResponseBean and one
 * returns SimScanningValidationResponse, so the method chosen is what tells an implementation
 * which call is meant.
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
 * The COCP number calls: searching, reserving and releasing numbers, SIM scanning and the soft
 * block of the chosen numbers, with the pincode lookup the number screens need.
 */
interface ReserveNumberRepository {
    suspend fun fetchAvailableNumber(bean: GetNumbersRequestBean): ResponseResult<AvailableNumberCocpModel>
    suspend fun fetchValidMobileNumber(request: ValidMobileNumberRequest): ResponseResult<FetchNumberResponseBean>
    suspend fun fetchSeriesNumber(request: ReserveSeriesNumberCocpRequest): ResponseResult<AvailableSeriesNumberCocpModel>
    /**
     * This is the only parameter here declared nullable, so an implementation must accept a null
     * PinCodeRequest.
     */
    suspend fun sendPincodeRequest(request: PinCodeRequest?): ResponseResult<PinCodeCocpResponseBean>
    /**
     * Takes a response item (SuccessResponseItem) rather than a request model, and returns the
     * same bean type as the soft-block calls below.
     */
    suspend fun reserveSeriesNumber(item: SuccessResponseItem): ResponseResult<BulkOrderSoftBlockResponseBean>
    /**
     * The response type FetchMsisdnResponseBean comes from the request package, unlike the other
     * response beans.
     */
    suspend fun fetchValidMsisdnNumber(request: ValidMsisdnNumberRequest): ResponseResult<FetchMsisdnResponseBean>
    suspend fun saveMultiScannerRequest(request: SoftBlockFinalRequest): ResponseResult<BulkOrderSoftBlockResponseBean>
    suspend fun unreserveNumber(request: UnreserveNumberRequest): ResponseResult<UnreserveNumberResponseBean>
    suspend fun simScanningMsisdnDetails(request: SimScanningMsisdnDetailsResquest): ResponseResult<SimScanningMsisdnDetailsResponseBean>
    /**
     * Has the same input and response types as saveMultiScannerRequest and bulkOrderSodtBlock;
     * only the method name tells them apart.
     */
    suspend fun executeFetchBulkMultiScanningRequest(request: SoftBlockFinalRequest): ResponseResult<BulkOrderSoftBlockResponseBean>
    suspend fun bulkOrderSodtBlock(request: SoftBlockFinalRequest): ResponseResult<BulkOrderSoftBlockResponseBean>
    /**
     * Shares the soft-block request type, but it is the one SoftBlockFinalRequest call that
     * answers with SimScanningValidationResponse.
     */
    suspend fun executeSimScanningValidationRequest(request: SoftBlockFinalRequest): ResponseResult<SimScanningValidationResponse>
    /**
     * Takes its own request type, COCPValidateBulkOrderRequest, not the shared soft-block request.
     */
    suspend fun validateBulkOrder(request: COCPValidateBulkOrderRequest): ResponseResult<COCPValidateBulkOrderResponseBean>
}
