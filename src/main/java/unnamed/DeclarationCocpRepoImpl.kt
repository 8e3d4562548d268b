/*
 * Sends the declaration flow's network calls (image uploads, phone and email OTP send and verify,
 * pincode lookup, order distance, face match and order submissions) to remote endpoints. Each
 * method builds a full URL by joining a base read from the shared cocpData configuration with a
 * fixed path. It then passes a call on one of two injected CocpApiService2 clients to
 * executeApiCall, whose ResponseResult it returns. cocpData is lateinit, so it must be assigned
 * before any method runs. Only the two multipart upload methods use cocpApiService; every other
 * call goes through cocpencryptionApiService.
 */
package unnamed

import com.zalmevex.cocp.data.model.COCPImageMatchResultResponse
import com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse
import com.zalmevex.cocp.data.model.CocpEmailOTPResponse
import com.zalmevex.cocp.data.model.CompanyPremisesResponseBean
import com.zalmevex.cocp.data.model.EmailOTPCOCPResponseBean
import com.zalmevex.cocp.data.model.EmailOtpVerifiedResponse
import com.zalmevex.cocp.data.model.OrderDistanceResponse
import com.zalmevex.cocp.data.model.OtpCocpRequestBean
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SendOtpCocpModel
import com.zalmevex.cocp.data.model.SubmitBulkResponseBean
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.VerifyOtpCocpModel
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest
import com.zalmevex.cocp.data.model.request.COCPImageMatchRequest
import com.zalmevex.cocp.data.model.request.COCPValidatePostImageRequestBean
import com.zalmevex.cocp.data.model.request.CocpEmailOTPRequest
import com.zalmevex.cocp.data.model.request.CompanyPremisesOrderRequest
import com.zalmevex.cocp.data.model.request.EmaiOTPRequest
import com.zalmevex.cocp.data.model.request.EmailOtpVerifiedRequest
import com.zalmevex.cocp.data.model.request.OrderDistanceRequestBean
import com.zalmevex.cocp.data.model.request.PinCodeRequest

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The two constructor clients share one type but are kept apart, so each method decides which one
 * carries its request; swapping them changes which client sends each call.
 */
class DeclarationCocpRepoImpl(
    private val cocpencryptionApiService: CocpApiService2,
    private val cocpApiService: CocpApiService2) : BaseRepository2(), DeclarationCocpRepo
{

    // Holds the base URLs for every endpoint; reading it before assignment throws
    // UninitializedPropertyAccessException, so the `?.` calls below do not guard against a missing
    // value.
    lateinit var cocpData: AppConfig
    // Builds the multipart body from a raw File and strings itself, unlike uploadLivePhoto, which
    // takes ready-made parts from the caller.
    override suspend fun imageUpload(
        file: File?,
        type: String?,
        imageHashCode: String?,
        imageExtension: String?,
        orderNumber: String?,
        identificationType: String,
        orderResource: String
    ): ResponseResult<UploadPhotoCocpModel> {
        // the url and all request parts are built before the call is started
        val url = cocpData?.commonUrl() + "/api/v2/image/upload-image"
        val imagePart = MultipartBody.Part.createFormData("imageValue", file!!.path, file.asRequestBody("image/*".toMediaTypeOrNull()))
        // Each of type, imageHashCode, imageExtension and orderNumber is force-unwrapped, so any
        // null among them aborts the upload before the network call.
        val typeBody = type!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageHashCodeBody = imageHashCode!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageExtensionBody = imageExtension!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val orderNumberBody = orderNumber!!.toRequestBody("text/plain".toMediaTypeOrNull())
        // The source part is fixed to COCP rather than taken from a parameter, so every upload
        // from this method is tagged the same way.
        val sourceBody = "COCP".toRequestBody("text/plain".toMediaTypeOrNull())
        val orderResourceBody = orderResource.toRequestBody("text/plain".toMediaTypeOrNull())
        // All parts are already built at this point, so the lambda only performs the service call
        // that executeApiCall wraps.
        return executeApiCall {
            cocpApiService.uploadPhotoRetry(
                url,
                imagePart,
                typeBody,
                imageHashCodeBody,
                imageExtensionBody,
                orderNumberBody,
                sourceBody,
                orderResourceBody)
        }
    }


    override suspend fun submitBulkData(
        request: COCPCreateOrderRequest
    ): ResponseResult<SubmitBulkResponseBean>  {
        // Uses the retrying create-order call on the bulk path; submitRepushBulkData sends the
        // same request type to a different path without the retry variant.
        return executeApiCall {
            cocpencryptionApiService.createOrderRetry(
                cocpData?.ecafButterflyUrl() + "/ecafPostpaidB2B/createOrder/bulk/v1", request)
        }
    }

    // Posts to the v2 otp/operations path, while sendOtp uses the v3 path with the same request
    // bean, so the two steps talk to different API versions.
    override suspend fun verifyOtp(request: OtpCocpRequestBean
    ): ResponseResult<VerifyOtpCocpModel> {
        return executeApiCall {
            cocpencryptionApiService.verifyOtp(
                cocpData?.commonUrl() + "/api/v2/otp/operations", request)
        }
    }

    /**
     * calling the api for getting the order distance
     */
    override suspend fun orderDistance(
        request: OrderDistanceRequestBean
    ): ResponseResult<OrderDistanceResponse> {
        // Built on the ecafButterflyUrl base, unlike the image and OTP calls, which use commonUrl.
        return executeApiCall {
            cocpencryptionApiService.orderDistance(
                cocpData?.ecafButterflyUrl() + "/ecafPostpaidB2B/old/orderDistance/v1", request)
        }
    }

    // Sends the match request to the nonAadhaar imageResult endpoint on the commonUrl base.
    override suspend fun validateFaceAuth(
        request: COCPImageMatchRequest
    ): ResponseResult<COCPImageMatchResultResponse> {
        return executeApiCall {
            cocpencryptionApiService.imageMatch(
                cocpData?.commonUrl() + "/api/v2/image/nonAadhaar/imageResult", request)
        }
    }

    /**
     * calling the api for getting the pin code details
     */
    override suspend fun sendPincodeRequest(
        request: PinCodeRequest?
    ): ResponseResult<PinCodeCocpResponseBean> {
        // The nullable request is passed straight to the service without a check, and the base is
        // ecafButterflyPostPaidUrl, which no other method here uses.
        return executeApiCall {
            cocpencryptionApiService.pinCode(
                cocpData?.ecafButterflyPostPaidUrl() + "/ecafPostpaid/pincode/details/v1", request)
        }
    }
    // Uses the post-activation base with a v2 path.
    override suspend fun sendEmailOtp(request: EmaiOTPRequest): ResponseResult<EmailOTPCOCPResponseBean> {
        return executeApiCall {
           cocpencryptionApiService.sendEmailOtp(
                cocpData?.ecafButterflyPostActivationUrl() + "/postactivation/v2/sendEmailOtp",
                request
            )
        }
    }

    // Reuses the sendEmailOtp service method but targets the validateEmailOtp path; because the
    // URL is a parameter, the endpoint reached depends only on the path given here.
    override suspend fun verifyEmailOtp(request: EmaiOTPRequest): ResponseResult<EmailOTPCOCPResponseBean> {
        return executeApiCall {
            cocpencryptionApiService.sendEmailOtp(
                cocpData?.ecafButterflyPostActivationUrl() + "/postactivation/validateEmailOtp",
                request
            )
        }
    }

    // Shares sendEmailOtpSecondary with sendCOCPEmailOtp; only the path (validate versus send)
    // separates the two calls.
    override suspend fun verifyCocpEmailOtp(request: EmaiOTPRequest): ResponseResult<COCPSendEmailOTPResponse>
    {
        return executeApiCall {
            cocpencryptionApiService.sendEmailOtpSecondary(
                cocpData?.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/validateEmailOtp/v1",
                request
            )
        }
    }

    // Same request and response types as verifyCocpEmailOtp, posted to the send path on the
    // ecafButterflyUrl base.
    override suspend fun sendCOCPEmailOtp(request: EmaiOTPRequest): ResponseResult<COCPSendEmailOTPResponse> {
        return executeApiCall {
            cocpencryptionApiService.sendEmailOtpSecondary(
                cocpData?.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/sendEmailOtp/v1",
                request
            )
        }
    }


    // The caller supplies every part already encoded, so content types and null handling are its
    // responsibility; the parts go to the same upload-image URL as imageUpload through
    // uploadPhotoMultipart.
    override suspend fun uploadLivePhoto(
        file: MultipartBody.Part,
        type: RequestBody,
        imageHashCode: RequestBody,
        imageExtension: RequestBody,
        orderNumber: RequestBody,
        idType: RequestBody,
        orderResource: RequestBody
    ): ResponseResult<UploadPhotoCocpModel> {
        return executeApiCall {
            cocpApiService.uploadPhotoMultipart(
                cocpData?.commonUrl() + "/api/v2/image/upload-image",file,type,imageHashCode,imageExtension,
                orderNumber,idType,orderResource
            )
        }
    }
    /**
     * check email otp
     */

    override suspend fun checkCocpEmailOTP(request: CocpEmailOTPRequest): ResponseResult<CocpEmailOTPResponse> {
        // Posts to checkEmailOtp, distinct from both the validate and isEmailOtpVerified paths
        // used elsewhere in this class.
        return executeApiCall {
            cocpencryptionApiService.cocpEmailOtp(
                cocpData?.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/checkEmailOtp/v1",
                request
            )
        }
    }

    // The path segment sumitOrder is sent exactly as written, so changing it changes the endpoint
    // called.
    override suspend fun submitCompanyPremisesData(request: CompanyPremisesOrderRequest): ResponseResult<CompanyPremisesResponseBean> {
        return executeApiCall {
            cocpencryptionApiService.companyPremisesOrder(
                cocpData?.ecafButterflyUrl() + "/ecafPostpaidB2B/companyPremises/sumitOrder/v1", request)
        }
    }

    // Asks whether an email OTP is already verified, using the service's verifyEmailOtp method on
    // the ecafButterflyUrl base.
    override suspend fun isEmailOTPVerified(request: EmailOtpVerifiedRequest): ResponseResult<EmailOtpVerifiedResponse> {
        return executeApiCall {
            cocpencryptionApiService.verifyEmailOtp(
                cocpData?.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/isEmailOtpVerified/v1", request)
        }
    }

    // Re-pushes an order to the evrepush path using the plain createOrder call, not the retry
    // variant used by submitBulkData.
    override suspend fun submitRepushBulkData(request: COCPCreateOrderRequest): ResponseResult<SubmitBulkResponseBean> {
        return executeApiCall {
            cocpencryptionApiService.createOrder(
                cocpData?.ecafButterflyUrl() + "/ecafPostpaidB2B/evrepush/submitorder/v1", request)
        }
    }

    // Sends a request bean rather than multipart data, yet expects the same UploadPhotoCocpModel
    // response type as the upload methods.
    override suspend fun validatePosImage(request: COCPValidatePostImageRequestBean): ResponseResult<UploadPhotoCocpModel> {
        return executeApiCall {
            cocpencryptionApiService.uploadPostImage(
                cocpData?.commonUrl() + "/api/v2/image/posAndUserImageValidations", request) }
    }

    // Sends to the v3 otp/operations path on commonUrl with the same OtpCocpRequestBean type that
    // verifyOtp sends to v2.
    override suspend fun sendOtp(request: OtpCocpRequestBean): ResponseResult<SendOtpCocpModel> {
        return executeApiCall {
            cocpencryptionApiService.sendOtp(cocpData?.commonUrl() + "/api/v3/otp/operations", request)
        }
    }
}
