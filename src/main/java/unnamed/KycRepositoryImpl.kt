/*
 * Implements KycRemoteSource by sending each request to one of three injected API services and
 * either mapping the raw response to a domain model or returning it as is. Every method body runs
 * inside BaseRepository.fetchData, which produces a ResponseResult. Most methods make a single
 * call. The two configuration loaders make two calls in a fixed order and copy part of the first
 * response onto the second before mapping. Calls ending in await() use Retrofit Call objects,
 * which suspend until the response arrives; the others call suspend service functions directly.
 */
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
import retrofit2.await

import java.util.ArrayList

/**
 * plainKycApiService and encryptedKycApiService share the KycApi interface, so the instance a
 * method picks decides where its request goes. encryptedDslKycApiService is the only EdslApi and
 * serves the POI/POA configuration, pincode validation and OTP verification calls.
 */
class KycRepositoryImpl(
    gson: Gson,
    private val plainKycApiService: KycApi,
    private val encryptedKycApiService: KycApi,
    private val encryptedDslKycApiService: EdslApi,
    private val mockData: MockData
) : BaseRepository(gson), KycRemoteSource {

    /**
     * When useCommonPoa is true, two Call requests run one after another and the mapper gets true.
     * When it is false, one suspend call is mapped with the no-argument
     * toPostpaidKycConfiguration.
     */
    override suspend fun fetchKycConfiguration(
        json: JsonObject,
        useCommonPoa: Boolean
    ): ResponseResult<KycConfigurationData> {
        // Both branches run inside fetchData, so a failed call in either one is returned as an
        // Error result.
        return if (useCommonPoa) fetchData {
            // Fetches the common POA/POI proofs first, then attaches them to the postpaid configuration
            val commonPoaPoiResponse = encryptedKycApiService.fetchCommonKycProofs().await()
            // Retrofit's await throws on a non-2xx response, so if the proofs call fails, this
            // second request is never sent.
            val response = encryptedKycApiService.fetchPostpaidLovs(json).await()
            // The mapper runs on this same object, so the proofs must be set on it before the
            // conversion.
            response.commonPoaPoiResponse = commonPoaPoiResponse
            response.toPostpaidKycConfiguration(true)
        } else {
            fetchData {
                encryptedKycApiService.fetchPostpaidConfigurationData(json)
                    .toPostpaidKycConfiguration()
            }
        }
    }

    /**
     * Makes two sequential calls inside fetchData. A failed call is returned as an Error result.
     */
    override suspend fun fetchConfigurationData(json: JsonObject): ResponseResult<KycConfigurationData> {
        // Built outside fetchData with fixed values: repushFlag is always false and customerType
        // is always INDIVIDUAL.
        val poiPoaRequest = JsonObject().apply {
            addProperty("repushFlag", false)
            addProperty("customerType", "INDIVIDUAL")
        }
        return fetchData {
            val poaPoiResponse = encryptedDslKycApiService.submitPoiPoa(poiPoaRequest).await()
            val response = encryptedDslKycApiService.fetchConfiguration().await()
            // Only the result field of the POI/POA response is kept, copied onto the configuration
            // response before toKycConfigurationData maps it.
            response.poaPoiData = poaPoiResponse.result
            response.toKycConfigurationData()
        }
    }

    override suspend fun fetchCustomerData(
        leadId: String,
        msisdn: String,
        cartId: String
    ): ResponseResult<ApiResponse<Any>> {
        // msisdn is sent as mobileNumber and cartId as cartSubitemId. The sendKycLink response is
        // returned unmapped.
        val request = JsonObject().apply {
            addProperty("leadId", leadId)
            addProperty("mobileNumber", msisdn)
            addProperty("cartSubitemId", cartId)
        }
        return fetchData {
            encryptedKycApiService.sendKycLink(request)
        }
    }

    override suspend fun fetchKycStatus(json: JsonObject): ResponseResult<String> {
        return fetchData { encryptedKycApiService.fetchGstStateCode(json).toGstStateCode() }
    }

    override suspend fun fetchUserDetails(json: JsonObject): ResponseResult<ApiResponse<String>> {
        return fetchData { encryptedKycApiService.fetchCaf(json) }
    }

    override suspend fun fetchCafRepushDetails(
        cafNumber: String,
        msisdn: String
    ): ResponseResult<CafRepushDetailsResponse> {
        return fetchData {
            // Arguments are positional: cafNumber first, then msisdn.
            encryptedKycApiService.submitKycDetails(KycDetailsRequest(cafNumber, msisdn))
        }
    }

    override suspend fun fetchTasks(planIds: ArrayList<String>): ResponseResult<Task?> {
        return fetchData {
            // A success can still carry null, since the return type is Task?, so callers must
            // check it.
            encryptedKycApiService.fetchPrepaidPlanDetails(PlanDetailsForKycRequest(planIds))
                .findNumberSelectionTask()
        }
    }

    override suspend fun fetchTariffDetails(json: JsonObject): ResponseResult<ArrayList<TariffDetails>> {
        return fetchData { encryptedKycApiService.fetchTariffDetails(json).toTariffDetailsList() }
    }

    override suspend fun parseAadhaar(
        request: ParseAadhaarRequest,
        validateQr: Boolean
    ): ResponseResult<Result> {
        return fetchData {
            // validateQr only chooses the endpoint. Both responses go through the same toOcrResult
            // mapping.
            val response = if (validateQr) {
                encryptedKycApiService.parseImageValidateQr(request)
            } else {
                encryptedKycApiService.parseImage(request)
            }
            response.toOcrResult()
        }
    }

    override suspend fun fetchPinCodeData(request: JsonObject): ResponseResult<PinCodeData> {
        return fetchData {
            // Pincode lookups use three routes: this one uses the EdslApi service with
            // toBroadBandPinCodeData. fetchPinCodeByLocation uses fetchPostpaidPinCodeDetails, and
            // validatePinCode uses the plain service.
            val response = encryptedDslKycApiService.validatePincode(request)
            response.toBroadBandPinCodeData()
        }
    }

    override suspend fun fetchPrerequisitePlan(planIds: ArrayList<String>): ResponseResult<PrerequisitePlanDataForKyc> {
        return fetchData {
            // gson here is the BaseRepository member, because a constructor parameter without val
            // is not visible inside member functions.
            encryptedKycApiService.fetchPlanDetailsForKyc(PlanDetailsForKycRequest(planIds))
                .toPrerequisitePlanDataForKyc(gson)
        }
    }

    override suspend fun fetchPinCodeByLocation(request: JsonObject): ResponseResult<PinCodeData> {
        return fetchData {
            val response = encryptedKycApiService.fetchPostpaidPinCodeDetails(request)
            response.toPostPaidPinCodeData()
        }
    }

    override suspend fun verifyOtp(request: OtpRequest): ResponseResult<OtpResult> {
        return fetchData {
            // verifyOtp and sendOtp take the same OtpRequest and both map with toOtpResult.
            // Verification goes to the EdslApi service, while sending goes to the encrypted KycApi
            // service.
            val response = encryptedDslKycApiService.submitOtp(request)
            response.toOtpResult()
        }
    }

    override suspend fun sendOtp(request: OtpRequest): ResponseResult<OtpResult> {
        return fetchData {
            val response = encryptedKycApiService.performOtpOperation(request)
            response.toOtpResult()
        }
    }

    override suspend fun fetchStatusReport(request: JsonObject): ResponseResult<String> {
        return fetchData {
            // One of only two calls on the plain service. toCafNumber reduces the generated CAF to
            // its number string.
            plainKycApiService.generateCaf(request).toCafNumber()
        }
    }

    override suspend fun submitOrder(
        msisdn: String,
        caf: CafSubmitOrder
    ): ResponseResult<SubmitOrderResponse> {
        return fetchData {
            // msisdn travels as a separate argument next to the CAF body, and SubmitOrderResponse
            // is returned unmapped.
            encryptedKycApiService.submitCafOrder(msisdn, caf)
        }
    }

    override suspend fun fetchPrepaidConfigurationData(): ResponseResult<KycConfigurationData> {
        return fetchData {
            // No request body is sent. toStaticKycConfiguration maps the prepaid configuration.
            encryptedKycApiService.fetchPrepaidConfigurationData()
                .toStaticKycConfiguration()
        }
    }

    override suspend fun validatePinCode(request: JsonObject): ResponseResult<PinCodeData> {
        return fetchData { plainKycApiService.checkPincode(request).toPinCodeData() }
    }

    override suspend fun validateImage(request: JsonObject): ResponseResult<PosImageValidationResult> {
        return fetchData {
            encryptedKycApiService.validatePosAndUserImages(request).toPosImageValidationResult()
        }
    }

    override suspend fun fetchDedupeResults(request: JsonObject): ResponseResult<ArrayList<DedupeResult>> {
        return fetchData {
            encryptedKycApiService.fetchNonAadhaarImageResult(request).toDedupeResults()
        }
    }

    override suspend fun fetchProfile(): ResponseResult<ResponseProfileBean> {
        return fetchData { encryptedKycApiService.fetchAgentProfile() }
    }

    override suspend fun fetchCustomerInfo(request: JsonObject): ResponseResult<String> {
        // Only the operator name is kept from the MNP details response.
        return fetchData { encryptedKycApiService.fetchMnpDetails(request).toOperatorName() }
    }
}
