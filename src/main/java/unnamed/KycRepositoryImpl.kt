package unnamed

import com.cyvobex.kyc.data.models.CafRepushDetailsResponse
import com.cyvobex.kyc.data.models.CafSubmitOrder
import com.cyvobex.kyc.data.models.DedupeResult
import com.cyvobex.kyc.data.models.KycDetailsRequest
import com.cyvobex.kyc.data.models.OtpRequest
import com.cyvobex.kyc.data.models.ParseAadhaarRequest
import com.cyvobex.kyc.data.models.PlanDetailsForKycRequest
import com.cyvobex.kyc.data.models.PosImageValidationResult
import com.cyvobex.kyc.data.models.Result
import com.cyvobex.kyc.data.models.SubmitOrderResponse
import com.cyvobex.kyc.data.models.TariffDetails
import com.cyvobex.kyc.data.models.Task
import com.cyvobex.kyc.data.models.cms_fetch_profile.ResponseProfileBean
import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.kyc.domain.models.OtpResult
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.ArrayList

/**
 * Remote KYC source. Broadband calls go through encryptedDslKycApiService. Prepaid CAF generation
 * and prepaid pincode checks are the only calls that use plainKycApiService. Every other call uses
 * encryptedKycApiService.
 */
class KycRepositoryImpl(
    gson: Gson,
    private val plainKycApiService: KycApi,
    private val encryptedKycApiService: KycApi,
    private val encryptedDslKycApiService: EdslApi,
    private val mockData: MockData
) : BaseRepository(gson), KycRemoteSource {

    override suspend fun fetchPostpaidConfigurationData(
        json: JsonObject,
        useCommonPoa: Boolean
    ): ResponseResult<KycConfigurationData> {
        // Only the useCommonPoa branch is wrapped neither in fetchData nor in a mapper that has a
        // default, so whatever B() does on a failed call reaches the caller unchanged.
        return if (useCommonPoa) {
            // Fetches the common POA/POI proofs first, then attaches them to the postpaid configuration
            val commonPoaPoiResponse = encryptedKycApiService.fetchCommonKycProofs().B()
            // The common proofs must already be fetched here, because they are attached to this
            // response before it is mapped.
            val response = encryptedKycApiService.fetchPostpaidLovs(json).B()
            response.setCommonPoaPoiResponse(commonPoaPoiResponse)
            // Passes true to the mapper, marking that common POA/POI data was attached.
            ResponseResult.Success(toPostpaidKycConfiguration(response, true))
        } else {
            fetchData {
                toPostpaidKycConfigurationOrDefault(
                    encryptedKycApiService.fetchPostpaidConfigurationData(json)
                )
            }
        }
    }

    /**
     * Makes two sequential calls outside fetchData. When it returns, the result is always Success.
     */
    override suspend fun fetchBroadbandConfigurationData(json: JsonObject): ResponseResult<KycConfigurationData> {
        // This method fixes both flags. The POI/POA list is always fetched as a non-repush request
        // for an individual customer.
        val poiPoaRequest = JsonObject().apply {
            addProperty("repushFlag", false)
            addProperty("customerType", "INDIVIDUAL")
        }
        val poaPoiResponse = encryptedDslKycApiService.submitPoiPoa(poiPoaRequest).B()
        val response = encryptedDslKycApiService.fetchConfiguration().B()
        // Only the result field of the POI/POA response is kept, and it is merged into the
        // configuration before mapping.
        response.setPoaPoiData(poaPoiResponse.result)
        return ResponseResult.Success(toKycConfigurationData(response))
    }

    override suspend fun sendSafoLink(
        leadId: String,
        msisdn: String,
        cartId: String
    ): ResponseResult<ApiResponse<Any>> {
        // The wire names differ from the parameter names: msisdn is sent as mobileNumber and
        // cartId as cartSubitemId.
        val request = JsonObject().apply {
            addProperty("leadId", leadId)
            addProperty("mobileNumber", msisdn)
            addProperty("cartSubitemId", cartId)
        }
        return fetchData {
            encryptedKycApiService.sendKycLink(request)
        }
    }

    override suspend fun fetchGstStateCode(json: JsonObject): ResponseResult<String> {
        return fetchData { toGstStateCode(encryptedKycApiService.fetchGstStateCode(json)) }
    }

    override suspend fun getCafNumber(json: JsonObject): ResponseResult<ApiResponse<String>> {
        return fetchData { encryptedKycApiService.fetchCaf(json) }
    }

    override suspend fun fetchKycDetails(
        cafNumber: String,
        msisdn: String
    ): ResponseResult<CafRepushDetailsResponse> {
        return fetchData {
            encryptedKycApiService.submitKycDetails(KycDetailsRequest(cafNumber, msisdn))
        }
    }

    /**
     * Only the number-selection task is taken from the plan response. The rest is not returned.
     */
    override suspend fun fetchPrepaidPlanDetails(planIds: ArrayList<String>): ResponseResult<Task> {
        return fetchData {
            findNumberSelectionTask(
                encryptedKycApiService.fetchPrepaidPlanDetails(PlanDetailsForKycRequest(planIds))
            )
        }
    }

    override suspend fun fetchTariffDetails(json: JsonObject): ResponseResult<ArrayList<TariffDetails>> {
        return fetchData { toTariffDetailsList(encryptedKycApiService.fetchTariffDetails(json)) }
    }

    override suspend fun fetchDataFromOCR(
        request: ParseAadhaarRequest,
        validateQr: Boolean
    ): ResponseResult<Result> {
        return fetchData {
            // validateQr only chooses the endpoint. Both responses are converted by the same
            // mapper.
            val response = if (validateQr) {
                encryptedKycApiService.parseImageValidateQr(request)
            } else {
                encryptedKycApiService.parseImage(request)
            }
            toOcrResult(response)
        }
    }

    override suspend fun fetchBroadbandPinCodeDetails(request: JsonObject): ResponseResult<PinCodeData> {
        return fetchData {
            val response = encryptedDslKycApiService.validatePincode(request)
            toBroadBandPinCodeData(response)
        }
    }

    override suspend fun fetchPlanDetailsForKyc(planIds: ArrayList<String>): ResponseResult<PrerequisitePlanDataForKyc> {
        return fetchData {
            // The mapper receives this repository's Gson so that it can parse nested data.
            toPrerequisitePlanData(
                encryptedKycApiService.fetchPlanDetailsForKyc(PlanDetailsForKycRequest(planIds)),
                getGson()
            )
        }
    }

    override suspend fun fetchPostpaidPinCodeDetails(request: JsonObject): ResponseResult<PinCodeData> {
        return fetchData {
            val response = encryptedKycApiService.fetchPostpaidPinCodeDetails(request)
            toPostPaidPinCodeData(response)
        }
    }

    override suspend fun validateBroadbandOtp(request: OtpRequest): ResponseResult<OtpResult> {
        return fetchData {
            val response = encryptedDslKycApiService.submitOtp(request)
            toOtpResult(response)
        }
    }

    override suspend fun validateOtpFromCommons(request: OtpRequest): ResponseResult<OtpResult> {
        return fetchData {
            val response = encryptedKycApiService.performOtpOperation(request)
            toOtpResult(response)
        }
    }

    override suspend fun fetchPrepaidCafNumber(request: JsonObject): ResponseResult<String> {
        return fetchData {
            // Unlike the postpaid CAF calls, this one goes through the plain service and is then
            // reduced to just the CAF number.
            toCafNumber(plainKycApiService.generateCaf(request))
        }
    }

    override suspend fun submitOrder(
        msisdn: String,
        caf: CafSubmitOrder
    ): ResponseResult<SubmitOrderResponse> {
        return fetchData {
            encryptedKycApiService.submitCafOrder(msisdn, caf)
        }
    }

    override suspend fun fetchPrepaidConfigurationData(): ResponseResult<KycConfigurationData> {
        return fetchData {
            toStaticKycConfiguration(
                encryptedKycApiService.fetchPrepaidConfigurationData()
            )
        }
    }

    override suspend fun fetchPrepaidPinCodeDetails(request: JsonObject): ResponseResult<PinCodeData> {
        // Also uses the plain service, while postpaid and broadband pincode checks use encrypted
        // services.
        return fetchData { toPinCodeData(plainKycApiService.checkPincode(request)) }
    }

    override suspend fun validatePosImage(request: JsonObject): ResponseResult<PosImageValidationResult> {
        return fetchData {
            toPosImageValidationResult(encryptedKycApiService.validatePosAndUserImages(request))
        }
    }

    override suspend fun executeDedupeApi(request: JsonObject): ResponseResult<ArrayList<DedupeResult>> {
        return fetchData {
            toDedupeResults(encryptedKycApiService.fetchNonAadhaarImageResult(request))
        }
    }

    override suspend fun fetchAgentProfile(): ResponseResult<ResponseProfileBean> {
        return fetchData { encryptedKycApiService.fetchAgentProfile() }
    }

    override suspend fun fetchOperatorInfo(request: JsonObject): ResponseResult<String> {
        return fetchData { toOperatorName(encryptedKycApiService.fetchMnpDetails(request)) }
    }
}
