/*
 * Builds requests for the reverification flow's network calls and runs each call on Dispatchers.IO
 * inside a doNetworkCallV2 block. It then turns the NetworkResult into a ResponseResource. Request
 * metadata comes from shared ReverificationSession state at the time of the call: lob, appName,
 * posCircleId, the resumed flag and the POS address. That state must be populated before any
 * method here is called. The public methods are independent suspend functions, but both submit
 * methods change the ReverificationFormData they are given before sending it. On HttpError,
 * verifyMsisdnV2, getFaceDedupeStatus and otpCommons keep error data for the caller, while the
 * other methods keep only the status message and code.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.GenericReqResData
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpResponse
import com.zalmevex.reverification.data.bean.RefereeDetailsBean
import com.zalmevex.reverification.data.bean.RequestParams
import com.zalmevex.reverification.data.bean.RequestParamsSubmit
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.data.bean.ReverificationSubmitRequest
import com.zalmevex.reverification.data.bean.StaticResult
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.data.bean.VerifyMsisdnRequest
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.FamilyDetailBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.network.base.ResponseResource

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.CapturedDocument
import unnamed.NetworkResult
import unnamed.ReverificationSession
import unnamed.ApiHeaders
import unnamed.ApiClientProvider2

/**
 * Each public call follows the same pattern: build the body, build the headers, run the endpoint
 * in doNetworkCallV2 on IO, and map Success, HttpError or Error. networkClient is set at
 * construction and is internal, so code in the same module can reach it.
 */
class ReverificationRepository (internal val networkClient: ApiClientProvider2) : BaseRepository() {

    fun executeOCRScan(
        uniqueId: String,
        frontImage: String,
        backImage: String,
        docName: String,
        qrScanXMLString: String,
        lob: String,
        frontOCRBean: CapturedDocument,
        backOCRBean: CapturedDocument
    ) {

    }

    /**
     * Combines the caller's msisdn and interactionId with lob and appName, which are read from
     * ReverificationSession when this runs. A value changed in the session after one request is
     * built only affects later requests. Null msisdn or interactionId values are passed through
     * unchanged.
     */
    private fun getGenericReqParams(msisdn: String?, interactionId: String?): GenericReqResData {
        return GenericReqResData(msisdn, interactionId, ReverificationSession.lob, ReverificationSession.appName)
    }

    /**
     * Wraps the caller's identifier as the only request parameter for verifyMsisdnV2.
     */
    private fun getRequestParamsVerifyMsisdn(identifier: String): RequestParams {
        return RequestParams(identifier)
    }

    /**
     * Every section except the form data defaults to null, so a caller sends only what it has. For
     * example, submitLimitedReverification passes just the address list. The journey is read from
     * the form data, so it must be set on reverificationFormData before this is called, as both
     * submit methods do.
     */
    private fun getRequestParamsSubmit(
        reverificationFormData: ReverificationFormData,
        documentDetailsBeanList: ArrayList<DocumentDetailsBean>? = null,
        addressBeanList: ArrayList<AddressBeanList>? = null,
        personalBean: PersonalBean? = null,
        familyDetailBeanList: List<FamilyDetailBean>? = null,
        refereeDetailsBean: RefereeDetailsBean? = null,
        declarationBeanList: List<DeclarationBean>? = null
    ): RequestParamsSubmit {
        // The arguments are positional and in this order: journey, form, documents, addresses,
        // personal, referee, family, declarations. The referee comes before the family list here
        // even though the parameters above list them the other way round. Keep this order matched
        // to RequestParamsSubmit's constructor. The journey appears both at the top level and
        // inside the form data.
        return RequestParamsSubmit(
            reverificationFormData.journey,
            reverificationFormData,
            documentDetailsBeanList,
            addressBeanList,
            personalBean,
            refereeDetailsBean,
            familyDetailBeanList,
            declarationBeanList
        )
    }

    /**
     * Sends the msisdn and interactionId as generic params, with the identifier as the request
     * param. Unlike most methods here, an HttpError keeps the whole error response object as data,
     * so the caller can inspect its status beyond the message.
     */
    suspend fun verifyMsisdnV2(
        msisdn: String,
        interactionId: String,
        identifier: String
    ): ResponseResource<BaseResponse<VerifyMsisdnResponse>> {
        val request = VerifyMsisdnRequest(
            genericReqResData = getGenericReqParams(msisdn, interactionId),
            requestParams = getRequestParamsVerifyMsisdn(identifier)
        )
        // A null argument is passed here, while getFaceDedupeStatus, checkPinPostpaid and checkPin
        // pass ReverificationSession.posCircleId.
        val header = ApiHeaders.INSTANCE.buildHeaders(null)

        // Request and headers are built on the caller's dispatcher, and only the network call and
        // the result mapping run on IO.
        return withContext(Dispatchers.IO) {
            // Success returns the response body as data. HttpError passes the message from the
            // error response's status, which is null when that response or its status is absent.
            // Error passes the failure message and code.
            when (val result = doNetworkCallV2 {
                verifyMsisdnV2Results(header, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.errorWithData(
                    result.response?.status?.message,
                    result.response,
                    result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * The body is a raw JSONObject holding only the msisdn and interactionId keys. It does not go
     * through getGenericReqParams, so no lob or appName from the session is sent.
     */
    suspend fun fetchStatic(
        msisdn: String,
        interactionId: String
    ): ResponseResource<StaticResult> {
        val request = JSONObject()
        try {
            request.put("msisdn", msisdn)
            request.put("interactionId", interactionId)
        } catch (e: Exception) {
        }
        // Built outside withContext, like the other header sets, so it is computed before the
        // switch to IO.
        val header = ApiHeaders.INSTANCE.buildHeaders(null)

        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 {
                fetchStaticSubmitResult(header, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message, result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * Changes the caller's reverificationFormData: it sets the journey to FULL_KYC and sets both
     * roaming flags from ReverificationSession.isResumed(). These changes stay on the object even
     * if the network call then fails. Document, address, personal, family, referee and declaration
     * sections are passed through as given, so any of them may be null.
     */
    suspend fun submitFullKYCReverification(
        reverificationFormData: ReverificationFormData,
        documentDetailsBeanList: ArrayList<DocumentDetailsBean>?,
        addressBeanList: ArrayList<AddressBeanList>? = null,
        personalBean: PersonalBean? = null,
        familyDetailBeanList: List<FamilyDetailBean>? = null,
        refereeDetailsBean: RefereeDetailsBean? = null,
        declarationBeanList: List<DeclarationBean>? = null
    ): ResponseResource<SubmitReverificationResponse> {

        // Must come before getRequestParamsSubmit, which copies journey into the top level of the
        // request.
        reverificationFormData.journey = "FULL_KYC"
        // roaming and dummyRoaming always carry the same value, which is true only when the
        // session reports it was resumed.
        reverificationFormData.roaming = ReverificationSession.isResumed()
        reverificationFormData.dummyRoaming = ReverificationSession.isResumed()

        val requestParamsSubmit = getRequestParamsSubmit(
            reverificationFormData = reverificationFormData,
            documentDetailsBeanList = documentDetailsBeanList,
            addressBeanList = addressBeanList,
            personalBean = personalBean,
            familyDetailBeanList = familyDetailBeanList,
            refereeDetailsBean = refereeDetailsBean,
            declarationBeanList = declarationBeanList
        )

        // msisdn and interactionId for the generic params are taken from the form data, not from
        // separate arguments.
        val request = ReverificationSubmitRequest(
            genericReqResData = getGenericReqParams(
                reverificationFormData.msisdn,
                reverificationFormData.interactionId
            ),
            requestParams = requestParamsSubmit
        )
        val header = ApiHeaders.INSTANCE.buildHeaders(null)

        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 {
                submitFullKycReverificationResult(header, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message, result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * Changes the caller's form data: journey becomes LIMITED_KYC, kycType becomes DKYC, and both
     * roaming flags come from isResumed(). The only extra section sent is the POS address.
     * Documents, personal, family, referee and declaration sections stay null.
     */
    suspend fun submitLimitedReverification(
        reverificationFormData: ReverificationFormData
    ): ResponseResource<SubmitReverificationResponse> {

        reverificationFormData.journey = "LIMITED_KYC"
        reverificationFormData.kycType = "DKYC"
        reverificationFormData.roaming = ReverificationSession.isResumed()
        reverificationFormData.dummyRoaming = ReverificationSession.isResumed()

        // The value from the session communicator becomes the only element of the address list
        // below. This ties the limited submission to the POS address rather than an address
        // entered in the form.
        val addressBeanList = ReverificationSession.communicator.getPosAddress()

        val requestParamsSubmit = getRequestParamsSubmit(
            reverificationFormData = reverificationFormData,
            addressBeanList = arrayListOf(addressBeanList)
        )

        val request = ReverificationSubmitRequest(
            genericReqResData = getGenericReqParams(
                reverificationFormData.msisdn,
                reverificationFormData.interactionId
            ),
            requestParams = requestParamsSubmit
        )
        val header = ApiHeaders.INSTANCE.buildHeaders(null)

        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 {
                submitLimitedReverificationResults(header, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message, result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * The caller's FaceValidationRequest is sent unchanged, with no session fields added to it.
     */
    suspend fun validatePosImage(
        request: FaceValidationRequest
    ): ResponseResource<ValidatePosImageResponse> {
        val header = ApiHeaders.INSTANCE.buildHeaders(null)
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 {
                validatePosImageResults(header, request)
            }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message, result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * Takes no arguments: the endpoint gets only headers, so what it returns depends on the header
     * values and the server alone.
     */
    suspend fun fetchDKYCStaticData(): ResponseResource<StaticDataResponseBean> {
        val header = ApiHeaders.INSTANCE.buildHeaders(null)
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 { fetchDkycStaticDataResult(header) }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message,
                    result.code
                )

                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * Headers carry ReverificationSession.posCircleId. On HttpError, the error response's result
     * is kept as data next to the message and code, so a dedupe outcome returned with an error
     * status still reaches the caller. It is null if the error response is absent.
     */
    suspend fun getFaceDedupeStatus(request: FaceDedupeRequest): ResponseResource<FaceValidationResponseWrapper> {
        val header = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 { getFaceDedupeStatusResult(header, request) }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.errorWithData(
                    result.response?.status?.message,
                    result.response?.result,
                    result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * The msisdn goes in a string map rather than a typed request. Headers come from
     * buildBaseHeaders, not from buildHeaders, which every method up to here uses.
     */
    suspend fun fetchReverificationLogs(msisdn: String): ResponseResource<ReverificationLogsResult> {

        val requestParams = HashMap<String, String>()
        try {
            requestParams.put("msisdn", msisdn)
        } catch (e: Exception) {
        }
        val header = ApiHeaders.INSTANCE.buildBaseHeaders()
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 {
                fetchReverificationLogsResult(
                    header,
                    requestParams
                )
            }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message, result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * Same body, headers and error mapping as fetchReverificationLogs; only the endpoint differs.
     * Both return ReverificationLogsResult.
     */
    suspend fun fetchReverificationAllStatusLogs(msisdn: String): ResponseResource<ReverificationLogsResult> {

        val requestParams = HashMap<String, String>()
        try {
            requestParams.put("msisdn", msisdn)
        } catch (e: Exception) {
        }
        val header = ApiHeaders.INSTANCE.buildBaseHeaders()
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 {
                fetchReverificationAllStatusLogsResult(
                    header,
                    requestParams
                )
            }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message, result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * Builds the PinCodeRequest itself from the msisdn alone and sends it with the POS circle
     * headers. checkPin instead takes a request the caller has already filled in and returns a
     * different response type.
     */
    suspend fun checkPinPostpaid(msisdn: String): ResponseResource<PostPaidPinCodeResponse> {

        val request = PinCodeRequest(msisdn = msisdn)
        val header = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 { checkPinPostpaidResult(header, request) }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message, result.code
                )

                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * The request is sent exactly as the caller built it. On HttpError only the message and code
     * are kept, not any pincode data.
     */
    suspend fun checkPin(request: PinCodeRequest): ResponseResource<PincodeWrapper> {
        val header = ApiHeaders.INSTANCE.buildHeaders(ReverificationSession.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 { checkPinCodeResult(header, request) }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.error(
                    result.response?.status?.message, result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }

    /**
     * The OtpRequest is sent unchanged with null-argument headers. On HttpError, the error
     * response's result is passed as data, so the caller can still read OTP details from a failed
     * call.
     */
    suspend fun otpCommons(
        otpRequest: OtpRequest
    ): ResponseResource<OtpResponse> {
        val header = ApiHeaders.INSTANCE.buildHeaders(null)
        return withContext(Dispatchers.IO) {
            when (val result = doNetworkCallV2 {
                otpCommonsResult(header, otpRequest)
            }) {
                is NetworkResult.Success -> ResponseResource.success(result.response.body())
                is NetworkResult.HttpError -> ResponseResource.errorWithData(
                    result.response?.status?.message,
                    result.response?.result,
                    result.code
                )
                is NetworkResult.Error -> ResponseResource.error(result.message, result.code)
            }
        }
    }
}
