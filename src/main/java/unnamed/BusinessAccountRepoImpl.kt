/*
 * Sends each CocpApiService operation to a remote endpoint: it builds the endpoint URL, passes the
 * request to one of two injected CocpApiService2 instances, and runs every call inside
 * executeApiCall from BaseRepository2, so callers get a ResponseResult. The two image uploads go
 * through cocpApiService, and every other call goes through cocpencryptionApiService. The root of
 * each URL comes from the lateinit cocpData, so it must be set before any method except
 * uploadPhoto is called. Apart from that configuration, no state is kept between calls.
 */
package unnamed

import com.zalmevex.cocp.data.model.B2BCommonResponse
import com.zalmevex.cocp.data.model.BARepushData
import com.zalmevex.cocp.data.model.BASumbitRequest
import com.zalmevex.cocp.data.model.BussinessAccountCAResponse
import com.zalmevex.cocp.data.model.CABADocLists
import com.zalmevex.cocp.data.model.CArepuseResponseData
import com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse
import com.zalmevex.cocp.data.model.OCRRequestBody
import com.zalmevex.cocp.data.model.OcrResponseBody
import com.zalmevex.cocp.data.model.OtpCocpRequestBean
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SendOtpCocpModel
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest
import com.zalmevex.cocp.data.model.request.COCPCADetailsRequest
import com.zalmevex.cocp.data.model.request.COCPCADetailsResponse
import com.zalmevex.cocp.data.model.request.CommonFetchRequest
import com.zalmevex.cocp.data.model.request.EmaiOTPRequest
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Both constructor parameters have the same type, so only their order at the call site decides
 * which instance handles the uploads and which handles everything else.
 */
class BusinessAccountRepoImpl(
    private val cocpencryptionApiService: CocpApiService2,
    private val cocpApiService: CocpApiService2
) : BaseRepository2(), CocpApiService {
    /**
     * Every method except uploadPhoto reads this when it builds a URL, and reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cocpData: AppConfig
    /**
     * Uses the ecafButterflyPostPaidUrl root, unlike verifyPinCode below, which posts a prebuilt
     * body to a path under the ecafButterflyUrl root.
     */
    override suspend fun validatePinCode(request: PinCodeRequest): ResponseResult<PinCodeCocpResponseBean> {
        return executeApiCall { cocpencryptionApiService.pinCode("${cocpData.ecafButterflyPostPaidUrl()}/ecafPostpaid/pincode/details/v1", request) }
    }
    override suspend fun verifyPinCode(body: RequestBody): ResponseResult<PinCodeCocpResponseBean> {
        return executeApiCall { cocpencryptionApiService.pinCodeRetry("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/pinCodeValidation/v1", body) }
    }
    /**
     * One of three calls on the commonUrl root; uploadPhotoMultipart and extractOcrData are the
     * other two.
     */
    override suspend fun sendOtp(bean: OtpCocpRequestBean):ResponseResult<SendOtpCocpModel> {
        return executeApiCall { cocpencryptionApiService.sendOtp("${cocpData.commonUrl()}/api/v3/otp/operations", bean) }
    }


    /**
     * Sends the KYC request to the getBADetails path and returns the same response type as
     * submitBusinessAccount.
     */
    override suspend fun submitKycDocument(request: KYCDocumentCOCPRequest): ResponseResult<BussinessAccountCAResponse> {
        return executeApiCall {
            cocpencryptionApiService.kycBusinessCa(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/ba/getBADetails/v1",
                request
            )
        }
    }

    override suspend fun submitBusinessAccount(request: BussinessAccountCARequest): ResponseResult<BussinessAccountCAResponse> {
        return executeApiCall {
            cocpencryptionApiService.businessAccountCa(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/ba/createaccount/v1",
                request
            )
        }
    }

    override suspend fun uploadPhoto(
        requestId: String?,
        file: File?,
        partnerId: String?,
        accessToken: String?,
        imageType: String?,
        ownerId: String?,
        platformName: String,
        hashValue: String
    ): ResponseResult<UploadPhotoCocpModel> {
        //Adding parts
        val myObjReqFilepartType = "image/*".toMediaTypeOrNull()
        val requestBody = RequestBody.create(myObjReqFilepartType, file!!)
        // The part is named "imageValue", and the file's full path, not just its name, is sent as
        // the part's filename.
        val requestBodyorder: MultipartBody.Part = MultipartBody.Part.createFormData("imageValue",
            file.path, requestBody)

        // Adding partners ID.
        val partOwnerId = RequestBody.create("text/plain".toMediaTypeOrNull(), partnerId!!)

        // Adding access token.
        val accessKey = RequestBody.create("text/plain".toMediaTypeOrNull(), accessToken!!)

        // Sending Image Type.
        val setImageType =
            RequestBody.create("text/plain".toMediaTypeOrNull(), imageType!!)

        // Sending Platform Type.
        val platform =
            RequestBody.create("text/plain".toMediaTypeOrNull(), "COCP")

        // Sending Owner ID.
        val ownerRequestId = RequestBody.create("text/plain".toMediaTypeOrNull(), ownerId!!)

        // hashValue is non-null by its type, so unlike the other string parts it needs no null
        // check.
        val hashToPath =
            RequestBody.create("text/plain".toMediaTypeOrNull(), hashValue)

        //hit api
        return executeApiCall {
            // requestId goes through toString, so a null requestId is sent as the text "null"
            // instead of failing. The text parts all share the RequestBody type, so the order of
            // arguments here must match uploadPhotoRetry's parameters; swapping two of them would
            // still compile.
            cocpApiService.uploadPhotoRetry(
                requestId.toString(),
                requestBodyorder,
                partOwnerId,
                accessKey,
                setImageType,
                ownerRequestId,
                platform,
                hashToPath,
            )
        }
    }

    /**
     * Takes a part and fields that are already built, so the caller does the form encoding; this
     * method only supplies the upload-image URL on the commonUrl root.
     */
    override suspend fun uploadPhotoMultipart(
        requestBody: MultipartBody.Part,
        responseType: RequestBody,
        monId: RequestBody,
        biMediaFilenameExt: RequestBody,
        monContent: RequestBody,
        biMediaFileName: RequestBody,
        azStreamId: RequestBody
    ): ResponseResult<UploadPhotoCocpModel> {
        //hit api

        return executeApiCall {
            cocpApiService.uploadPhotoMultipart(
                "${cocpData.commonUrl()}/api/v2/image/upload-image",
                requestBody,
                responseType,
                monId,
                biMediaFilenameExt,
                monContent,
                biMediaFileName,
                azStreamId,
            )
        }
    }

    /**
     * Forwards the caller's RequestBody unchanged, so the caller must serialise it in the form the
     * rePushBa endpoint expects.
     */
    override suspend fun pushBusinessAccountData(body: RequestBody): ResponseResult<BARepushData> {
        return executeApiCall {
            cocpencryptionApiService.baRepush(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/test/rePushBa/v1",
                body
            )
        }
    }

    override suspend fun extractOcrData(body: OCRRequestBody): ResponseResult<OcrResponseBody> {
        return executeApiCall {
            cocpencryptionApiService.ocrRequest(
                "${cocpData.commonUrl()}/api/v2/image/parse-image",
                body
            )
        }
    }

    /**
     * Like pushBusinessAccountData, this passes a prebuilt RequestBody straight through, here to
     * the CA repush path.
     */
    override suspend fun submitCaRepuse(body: RequestBody): ResponseResult<CArepuseResponseData> {
        return executeApiCall {
            cocpencryptionApiService.caRepush(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/rePush/ca/v1",
                body
            )
        }
    }

    override suspend fun submitBusinessAccountRequest(request: BASumbitRequest): ResponseResult<B2BCommonResponse> {
        return executeApiCall {
            cocpencryptionApiService.baSubmit(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/submit/ba/v1",
                request
            )
        }
    }

    /**
     * fetchCommonData below makes the same commonFetch call with the same request type; only the
     * path differs (fetch/ca here, ba/gst there), so choosing the method chooses the endpoint.
     */
    override suspend fun fetchCommonDetails(request: CommonFetchRequest): ResponseResult<B2BCommonResponse> {
        return executeApiCall {
            cocpencryptionApiService.commonFetch(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/fetch/ca/v1",
                request,
            )
        }
    }

    /**
     * Looks up CA details through the caById search path and returns the COCPCADetailsResponse
     * type.
     */
    override suspend fun fetchCaDetails(request: COCPCADetailsRequest): ResponseResult<COCPCADetailsResponse> {
        return executeApiCall {
            cocpencryptionApiService.caDetails(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/search/caById/v1",
                request,
            )
        }
    }

    override suspend fun sendEmailOtp(request: EmaiOTPRequest): ResponseResult<COCPSendEmailOTPResponse> {
        return executeApiCall {
            cocpencryptionApiService.sendEmailOtpSecondary(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/sendEmailOtp/v1",
                request,
            )
        }
    }

    /**
     * Calls the same sendEmailOtpSecondary method as sendEmailOtp with the same request type. Only
     * the validateEmailOtp path sets this call apart from sending an OTP.
     */
    override suspend fun verifyEmailOtp(request: EmaiOTPRequest): ResponseResult<COCPSendEmailOTPResponse> {
        return executeApiCall {
            cocpencryptionApiService.sendEmailOtpSecondary(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/validateEmailOtp/v1",
                request,
            )
        }
    }

    /**
     * Same call and types as fetchCommonDetails, sent to the ba/gst path instead.
     */
    override suspend fun fetchCommonData(request: CommonFetchRequest): ResponseResult<B2BCommonResponse> {
        return executeApiCall {
            cocpencryptionApiService.commonFetch(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/ba/gst/v1",
                request
            )
        }
    }

    /**
     * Takes a prebuilt RequestBody as-is and returns the document list as CABADocLists.
     */
    override suspend fun fetchCaDocuments(body: RequestBody): ResponseResult<CABADocLists> {
        return executeApiCall {
            cocpencryptionApiService.caDocLists(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/caBa/docDetails/v1",
                body
            )
        }
    }
}
