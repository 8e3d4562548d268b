/*
 * Wraps the end user KYC, pincode, eligibility, operator lookup, UPC parsing, face and OTP
 * endpoints as suspend functions that return ResponseResource. Most methods pass
 * ReverificationSession.posCircleId to ApiHeaders.INSTANCE.buildHeaders, while otpCommons and
 * validatePosImage pass null. Each method gives the same header map first to a networkClient API
 * getter and then to the endpoint call, inside a block run on Dispatchers.IO. The NetworkResult is
 * folded into success with the response body or error with a message and code, and two methods
 * also attach the HTTP error response. No state is kept between calls, so the methods have no
 * required order.
 */
package unnamed

import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpResponse
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.repo.BaseRepository
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.COCPEndUserSubmitRequest
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.CocpStaticDkycRequest
import com.zalmevex.reverification.enduserverification.model.CommonsRequest
import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.enduserverification.model.GenerateCafRequest
import com.zalmevex.reverification.enduserverification.model.GenerateCafResponse
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.network.base.ResponseResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for the end user KYC verification network calls.
 *
 * Each call builds its headers, runs the request through [doNetworkCallV2]
 * and maps the result to a [ResponseResource].
 */
class EndUserKycRepo(private val networkClient: ApiClientProvider2) : BaseRepository() {

    /**
     * Fetches static DKYC data through the KYC API, forwarding the caller's request object as
     * given.
     */
    suspend fun fetchCOCPDKYCStaticData(request: CocpStaticDkycRequest): ResponseResource<CocpDkycStaticResponse> {
        // Headers are built on the caller's thread before switching to IO. They reflect
        // ReverificationSession.posCircleId at call time, and the same map goes to both the client
        // lookup and the request.
        val headers = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            // The when is used as a value, so its three branches must cover every NetworkResult
            // that doNetworkCallV2 can return. A new result type would need a branch in every
            // method here.
            when (val nr = doNetworkCallV2 {
                // The !! turns a null API from kycApi into a NullPointerException. It is thrown
                // inside the lambda handed to doNetworkCallV2, not outside it, and the endpoint is
                // never called.
                networkClient.kycApi(headers)!!.fetchCocpDkycStatic(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(nr.response?.status?.message, nr.code)
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    /**
     * Wraps the caller's params in a GenericCocpRequest and submits it to the KYC API's
     * generateCaf endpoint.
     */
    suspend fun generateCaf(params: GenerateCafRequest.RequestParams): ResponseResource<GenerateCafResponse> {
        val headers = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val nr = doNetworkCallV2 {
                val api = networkClient.kycApi(headers)!!
                // Built inside the lambda, after kycApi has been resolved, so a null API throws
                // before any request data is created.
                val request = GenericCocpRequest(RequestIdGenerator.createRequestData(), params)
                api.generateCaf(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(nr.response?.status?.message, nr.code)
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    /**
     * Validates a pincode through the profile API rather than the KYC or inbox APIs. The request
     * is forwarded unchanged.
     */
    suspend fun checkPin(request: PinCodeRequest): ResponseResource<PincodeWrapper> {
        val headers = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val nr = doNetworkCallV2 {
                networkClient.profileApi(headers)!!.checkPincode(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(nr.response?.status?.message, nr.code)
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    suspend fun operatorEligibility(msisdn: String): ResponseResource<CheckEligibilityResponse> {
        val headers = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        // serviceType and connectionType are fixed to "mnp" and "Postpaid", so only msisdn varies
        // between calls. Every other CommonsRequest field takes its declared default, since Kotlin
        // requires defaults for omitted named parameters.
        val request = CommonsRequest(msisdn = msisdn, serviceType = "mnp", connectionType = "Postpaid")
        return withContext(Dispatchers.IO) {
            when (val nr = doNetworkCallV2 {
                networkClient.inboxApi(headers)!!.checkEligibility(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(nr.response?.status?.message, nr.code)
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    /**
     * Looks up operator details for an identity value through the account API. The other
     * CommonsRequest-based calls use the inbox API instead.
     */
    suspend fun operatorInfo(language: String, idType: String, idValue: String): ResponseResource<AadhaarOperatorResponseBean> {
        val headers = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        // Only language, idType and idValue are set here, and the remaining CommonsRequest fields
        // keep their defaults.
        val request = CommonsRequest(language = language, idType = idType, idValue = idValue)
        return withContext(Dispatchers.IO) {
            when (val nr = doNetworkCallV2 {
                networkClient.accountApi(headers)!!.fetchOperatorInfo(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(nr.response?.status?.message, nr.code)
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    suspend fun parseUPCCode(upcCode: String): ResponseResource<UpcOcrResponse> {
        val headers = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val nr = doNetworkCallV2 {
                val api = networkClient.inboxApi(headers)!!
                // The scanned UPC string is sent as the payload field. It is not checked for blank
                // or malformed content here, so any string reaches the endpoint.
                val request = CommonsRequest(payload = upcCode)
                api.parseUpcCode(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(nr.response?.status?.message, nr.code)
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    /**
     * Gathers form data, documents, addresses, personal details, declarations and optional MNP
     * details into one submission for the KYC API.
     */
    suspend fun submitEndUserVerification(
        journey: String,
        verificationDetailsRequest: ReverificationFormData,
        documentDetailsList: ArrayList<DocumentDetailsBean>,
        addressBeanList: ArrayList<AddressBeanList>,
        personalBean: PersonalBean,
        declarationBeanList: List<DeclarationBean>,
        mnpDetails: MnpDetails?
    ): ResponseResource<EndUserKYCSubmitResponse> {
        // Built on the caller's thread before the headers, so createRequestData runs exactly once
        // per call and outside the network block. A null mnpDetails is passed through as null.
        val request = GenericCocpRequest(
            RequestIdGenerator.createRequestData(),
            COCPEndUserSubmitRequest(
                journey = journey,
                reverificationFormData = verificationDetailsRequest,
                documentDetailsBeanList = documentDetailsList,
                addressBeanList = addressBeanList,
                personalBean = personalBean,
                declaration = declarationBeanList,
                mnpDetails = mnpDetails
            )
        )
        val headers = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val nr = doNetworkCallV2 {
                networkClient.kycApi(headers)!!.submitVerification(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(nr.response?.status?.message, nr.code)
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    /**
     * Unlike most methods here, an HTTP error returns errorWithData. It carries nr.response, cast
     * to FaceValidationResponseWrapper?, along with the status message and code, so the caller can
     * inspect the error body. A null response gives a null message and null data.
     */
    suspend fun getFaceDedupeStatus(
        request: FaceDedupeRequest
    ): ResponseResource<FaceValidationResponseWrapper> {
        val headers = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val nr = doNetworkCallV2 {
                networkClient.inboxApi(headers)!!.nonAadhaarImageResult(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.errorWithData(
                    nr.response?.status?.message, nr.response as FaceValidationResponseWrapper?, nr.code
                )
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    suspend fun otpCommons(request: OtpRequest): ResponseResource<OtpResponse> {
        // Passes null instead of the session circle id, so OTP headers do not depend on
        // ReverificationSession state at call time.
        val headers = ApiHeaders.INSTANCE.buildHeaders(null)
        return withContext(Dispatchers.IO) {
            // As in getFaceDedupeStatus, an HTTP error keeps the response, cast to OtpResponse?,
            // as data next to the message and code. A transport error still yields a plain error.
            when (val nr = doNetworkCallV2 {
                networkClient.inboxApi(headers)!!.otpOperations(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.errorWithData(
                    nr.response?.status?.message, nr.response as OtpResponse?, nr.code
                )
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }

    suspend fun validatePosImage(request: FaceValidationRequest): ResponseResource<ValidatePosImageResponse> {
        // Headers are built without a circle id, like otpCommons. HTTP errors here map to a plain
        // error, with no response data attached.
        val headers = ApiHeaders.INSTANCE.buildHeaders(null)
        return withContext(Dispatchers.IO) {
            when (val nr = doNetworkCallV2 {
                networkClient.inboxApi(headers)!!.validatePosAndUserImage(headers, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(nr.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(nr.response?.status?.message, nr.code)
                is NetworkResult.Error -> ResponseResource.error(nr.message, nr.code)
            }
        }
    }
}
