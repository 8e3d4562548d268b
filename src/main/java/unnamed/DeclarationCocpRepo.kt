/*
 * Declares the suspend calls of the COCP declaration flow; each answers with a ResponseResult that
 * wraps the server's model for that call. Photos arrive in two forms: imageUpload takes a File
 * with plain strings, while uploadLivePhoto takes the same fields already built as multipart
 * parts. Several calls share a request type and differ only in purpose or result model.
 * DeclarationUseCase checks some of the answers: mapOrderDetails reads an OrderDistanceResponse,
 * mapFaceValidationData an UploadPhotoCocpModel, and mapSendOtpData a SendOtpCocpModel.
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
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The COCP declaration calls: the customer's and the agent's photos and their checks, the OTPs
 * (SMS and e-mail), the distance check and the submission of the order.
 */
interface DeclarationCocpRepo {
    /**
     * The file and its metadata may be null, but the identification type and order resource must
     * be given.
     */
    suspend fun imageUpload(
        file: File?,
        type: String?,
        imageHashCode: String?,
        imageExtension: String?,
        orderNumber: String?,
        identificationType: String,
        orderResource: String
    ): ResponseResult<UploadPhotoCocpModel>
    /**
     * Same request and result types as submitRepushBulkData; only the call chosen tells them
     * apart.
     */
    suspend fun submitBulkData(request: COCPCreateOrderRequest): ResponseResult<SubmitBulkResponseBean>
    /**
     * Shares OtpCocpRequestBean with sendOtp but answers with a VerifyOtpCocpModel rather than a
     * SendOtpCocpModel.
     */
    suspend fun verifyOtp(request: OtpCocpRequestBean): ResponseResult<VerifyOtpCocpModel>
    /**
     * Its answer is what DeclarationUseCase.mapOrderDetails copies the status, message and
     * interaction id from.
     */
    suspend fun orderDistance(request: OrderDistanceRequestBean): ResponseResult<OrderDistanceResponse>
    suspend fun validateFaceAuth(request: COCPImageMatchRequest): ResponseResult<COCPImageMatchResultResponse>
    /**
     * The only call here whose request parameter is nullable.
     */
    suspend fun sendPincodeRequest(request: PinCodeRequest?): ResponseResult<PinCodeCocpResponseBean>
    /**
     * sendEmailOtp and verifyEmailOtp take the same EmaiOTPRequest and answer with the same model.
     */
    suspend fun sendEmailOtp(request: EmaiOTPRequest): ResponseResult<EmailOTPCOCPResponseBean>
    suspend fun verifyEmailOtp(request: EmaiOTPRequest): ResponseResult<EmailOTPCOCPResponseBean>
    /**
     * This pair also takes EmaiOTPRequest, but answers with COCPSendEmailOTPResponse.
     */
    suspend fun verifyCocpEmailOtp(request: EmaiOTPRequest): ResponseResult<COCPSendEmailOTPResponse>
    suspend fun sendCOCPEmailOtp(request: EmaiOTPRequest): ResponseResult<COCPSendEmailOTPResponse>
    /**
     * Every field is a ready multipart part, so the caller builds the parts and their media types.
     */
    suspend fun uploadLivePhoto(
        file: MultipartBody.Part,
        type: RequestBody,
        imageHashCode: RequestBody,
        imageExtension: RequestBody,
        orderNumber: RequestBody,
        idType: RequestBody,
        orderResource: RequestBody
    ): ResponseResult<UploadPhotoCocpModel>
    /**
     * Takes its own CocpEmailOTPRequest, unlike the four EmaiOTPRequest calls above.
     */
    suspend fun checkCocpEmailOTP(request: CocpEmailOTPRequest): ResponseResult<CocpEmailOTPResponse>
    suspend fun submitCompanyPremisesData(request: CompanyPremisesOrderRequest): ResponseResult<CompanyPremisesResponseBean>
    suspend fun isEmailOTPVerified(request: EmailOtpVerifiedRequest): ResponseResult<EmailOtpVerifiedResponse>
    suspend fun submitRepushBulkData(request: COCPCreateOrderRequest): ResponseResult<SubmitBulkResponseBean>
    /**
     * Answers with the same model as the uploads, the one DeclarationUseCase.mapFaceValidationData
     * rejects when it has no status.
     */
    suspend fun validatePosImage(request: COCPValidatePostImageRequestBean): ResponseResult<UploadPhotoCocpModel>
    /**
     * DeclarationUseCase.mapSendOtpData accepts this answer only when its status code is "200".
     */
    suspend fun sendOtp(request: OtpCocpRequestBean): ResponseResult<SendOtpCocpModel>
}
