/*
 * Drives a declaration and order flow. It sends and verifies phone OTPs and email OTPs, uploads
 * and checks images, and builds and submits order requests. Most actions launch work through
 * executeJob, call one declarationCocpRepo method, and pass the response to handleApiResult. A
 * success goes to a holder for that feature. A failure goes to the inherited globalStateLiveData,
 * or to errorState for face auth, posImageErrorState for POS images, or the message holder for
 * image uploads. Two pieces of state are shared. latitude/longitude are overwritten by each OTP
 * request, and backend is set by checkCocpEmailOtp and decides which email send endpoint it chains
 * into.
 */
package unnamed

import android.location.Location
import com.zalmevex.cocp.data.model.COCPImageMatchResultResponse
import com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.CompanyPremisesResponseBean
import com.zalmevex.cocp.data.model.EmailOTPCOCPResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.IDCocp
import com.zalmevex.cocp.data.model.OrderDetailsUpdateResponseData
import com.zalmevex.cocp.data.model.OtpCocpRequestBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SendOtpCocpModel
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.data.model.State
import com.zalmevex.cocp.data.model.SubmitBulkResponseBean
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.VerifyOtpCocpModel
import com.zalmevex.cocp.data.model.request.APKDetailsRequest
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest
import com.zalmevex.cocp.data.model.request.COCPImageMatchRequest
import com.zalmevex.cocp.data.model.request.COCPValidatePostImageRequestBean
import com.zalmevex.cocp.data.model.request.CocpEmailOTPRequest
import com.zalmevex.cocp.data.model.request.CompanyPremisesOrderRequest
import com.zalmevex.cocp.data.model.request.CustomerPosConsentRequest
import com.zalmevex.cocp.data.model.request.EmaiOTPRequest
import com.zalmevex.cocp.data.model.request.OrderDistanceRequestBean
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest
import com.zalmevex.cocp.data.model.request.ReuseCustomerConsentRequest
import com.cyvobex.utility.roundTo3Decimal
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Needs a use case for mapping responses, a watermarker for images and a repository for all
 * network calls. Only addWaterMark uses the watermarker; only orderDistance, validatePosImage,
 * uploadWhiteBackground and executeOtpRequest use the use case.
 */
class DeclarationCocpViewModel(
    private val declarationUseCase: DeclarationUseCase,
    private val waterMarkUseCase: WaterMarker,
    private var declarationCocpRepo: DeclarationCocpRepo,

) : BaseViewModel4() {
    /**
     * Written by both executeOtpRequest and verifyOtpRequest from the Location they receive, and
     * becomes null when that Location is null. The value always belongs to the most recent OTP
     * request, so concurrent send and verify calls share it.
     */
    private var latitude:Double? = null
    private var longitude:Double? = null
    /**
     * Stays false until a successful checkCocpEmailOtp response overwrites it. A failed check
     * leaves the previous value in place.
     */
    private var backend=false

    /**
     * True means the last successful checkCocpEmailOtp chained into sendCocpEmailOtp; false means
     * it chained into sendEmailOtp or no check has succeeded yet. Callers can use it to choose
     * verifyCocpEmailOtp or verifyEmailOtp for the matching verify step.
     */
    fun isBackend(): Boolean {
        return backend
    }
    /**
     * Receives the send-OTP response after declarationUseCase.mapSendOtpData. The verify response
     * in verifyOtpLiveData is posted unmapped.
     */
    private val sendOtpLiveData = SingleLiveEvent2<SendOtpCocpModel>()
    private val verifyOtpLiveData = SingleLiveEvent2<VerifyOtpCocpModel>()
    /**
     * Receives successful uploadImagesSync results whose imageType does not contain
     * "nonwatermark".
     */
    private val uploadPhotoLiveData = SingleLiveEvent2<UploadPhotoCocpModel>()
    /**
     * Created on first access. The public getter and loadNonWatermarkUploadLiveData return the
     * same instance because Lazy caches its value.
     */
    private val nonWatermarkUploadLazy = lazy { SingleLiveEvent2<UploadPhotoCocpModel>() }
    /**
     * Filled by validatePosImage with data mapped by mapFaceValidationData.
     */
    private val posImageLiveData = SingleLiveEvent2<UploadPhotoCocpModel>()
    /**
     * Filled by uploadWhiteBackground with data mapped by mapFaceValidationData, the same mapping
     * as posImageLiveData.
     */
    private val whiteBackgroundLiveData = SingleLiveEvent2<UploadPhotoCocpModel>()
    // Receives errors of the POS image validation
    protected val posImageErrorState = SingleLiveEvent2<GlobalState>()
    // Receives errors of the face auth image validation
    protected val errorState = SingleLiveEvent2<GlobalState>()
    /**
     * Receives the raw face auth match response from validateFaceAuthImage.
     */
    private val imageMatchLiveData = SingleLiveEvent2<COCPImageMatchResultResponse>()
    /**
     * Never written or read by any method shown; upload messages go through messageLazy instead.
     */
    private val statusMessageLiveData = SingleLiveEvent2<String>()
    /**
     * Success data of sendCocpEmailOtp, the endpoint chosen when the check says backend is true.
     */
    private val sendCocpEmailOtpLiveData = SingleLiveEvent2<COCPSendEmailOTPResponse>()
    /**
     * Success data of sendEmailOtp, the endpoint chosen when the check says backend is false.
     */
    private val emailOtpLiveData = SingleLiveEvent2<EmailOTPCOCPResponseBean>()
    /**
     * Success data of verifyCocpEmailOtp, the counterpart of sendCocpEmailOtpLiveData.
     */
    private val verifyCocpEmailOtpLiveData = SingleLiveEvent2<COCPSendEmailOTPResponse>()
    /**
     * Success data of verifyEmailOtp, the counterpart of emailOtpLiveData.
     */
    private val verifyEmailOtpLiveData = SingleLiveEvent2<EmailOTPCOCPResponseBean>()
    /**
     * Shared by submitBulkData and submitRepushBulkData, so an observer cannot tell from the value
     * which call produced it.
     */
    private val submitBulkLiveData = SingleLiveEvent2<SubmitBulkResponseBean>()
    /**
     * Carries the user-facing texts from uploadImagesSync, covering both success responses with a
     * bad status and error responses.
     */
    private val messageLazy = lazy { SingleLiveEvent2<String>() }
    private val companyPremisesLiveData = SingleLiveEvent2<CompanyPremisesResponseBean>()
    /**
     * Filled only when orderDistance gets a status of exactly "Failed", in which case no OTP is
     * sent.
     */
    private val orderDetailsLazy = lazy { SingleLiveEvent2<OrderDetailsUpdateResponseData>() }

    fun getSendCocpEmailOtpLiveData(): SingleLiveEvent2<COCPSendEmailOTPResponse> {
        return sendCocpEmailOtpLiveData
    }

    fun getVerifyCocpEmailOtpLiveData(): SingleLiveEvent2<COCPSendEmailOTPResponse> {
        return verifyCocpEmailOtpLiveData
    }

    fun getEmailOtpLiveData(): SingleLiveEvent2<EmailOTPCOCPResponseBean> {
        return emailOtpLiveData
    }

    fun getErrorStateLiveData(): SingleLiveEvent2<GlobalState> {
        return errorState
    }

    /**
     * Returns the POS image error holder (posImageErrorState), not the general
     * globalStateLiveData.
     */
    fun getGlobalStateLiveData2(): SingleLiveEvent2<GlobalState> {
        return posImageErrorState
    }

    /**
     * The first call creates the holder; later calls and loadMessageLiveData return that same
     * instance.
     */
    fun getMessageLiveData(): SingleLiveEvent2<String> {
        return messageLazy.value
    }

    fun getSubmitBulkLiveData(): SingleLiveEvent2<SubmitBulkResponseBean> {
        return submitBulkLiveData
    }

    fun getCompanyPremisesLiveData(): SingleLiveEvent2<CompanyPremisesResponseBean> {
        return companyPremisesLiveData
    }

    fun getNonWatermarkUploadLiveData(): SingleLiveEvent2<UploadPhotoCocpModel> {
        return nonWatermarkUploadLazy.value
    }


    fun getUploadPhotoModelLiveData(): SingleLiveEvent2<UploadPhotoCocpModel> {
        return uploadPhotoLiveData
    }

    fun getImageMatchLiveData(): SingleLiveEvent2<COCPImageMatchResultResponse> {
        return imageMatchLiveData
    }

    fun getWhiteBackgroundLiveData(): SingleLiveEvent2<UploadPhotoCocpModel> {
        return whiteBackgroundLiveData
    }

    fun getVerifyEmailOtpLiveData(): SingleLiveEvent2<EmailOTPCOCPResponseBean> {
        return verifyEmailOtpLiveData
    }

    fun getVerifyOtpLiveData(): SingleLiveEvent2<VerifyOtpCocpModel> {
        return verifyOtpLiveData
    }

    fun getPosImageLiveData(): SingleLiveEvent2<UploadPhotoCocpModel> {
        return posImageLiveData
    }

    /**
     * Same lazy instance that orderDistance posts to through loadOrderDetailsLiveData.
     */
    fun getOrderDetailsLiveData(): SingleLiveEvent2<OrderDetailsUpdateResponseData> {
        return orderDetailsLazy.value
    }

    fun getSendOtpLiveData(): SingleLiveEvent2<SendOtpCocpModel> {
        return sendOtpLiveData
    }

    /**
     * Internal accessor for the lazy order details holder; it creates the holder if no observer
     * has asked for it yet.
     */
    private fun loadOrderDetailsLiveData(): SingleLiveEvent2<OrderDetailsUpdateResponseData> {
        return orderDetailsLazy.value
    }

    private fun loadMessageLiveData(): SingleLiveEvent2<String> {
        return messageLazy.value
    }

    private fun loadNonWatermarkUploadLiveData(): SingleLiveEvent2<UploadPhotoCocpModel> {
        return nonWatermarkUploadLazy.value
    }

    /**
     * Checks the order distance first, then either reports order details or goes on to send the
     * OTP. Most parameters are not used by the distance call itself; they are carried through to
     * mapOrderDetails or executeOtpRequest. Only the request bean reaches the repository here.
     */
    fun orderDistance(
        orderDistanceRequestBean: OrderDistanceRequestBean,
        msisdn: String?,
        operationType: String,
        otpType: String,
        otp: String,
        selectedMsisdn: String,
        interactionId: String?,
        registeredMsisdn: String,
        location: Location?,
        noOfConnections: String?,
        number: String,
        lob: String?
    ) {
        executeJob {
            // The distance check runs inside the job. Any OTP send it triggers starts its own job
            // from inside this one.
            val response = declarationCocpRepo.orderDistance(orderDistanceRequestBean)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        // The match is case-sensitive. A status of "Failed" stops the flow with
                        // order details, while "failed", "Success" or an empty status all fall
                        // through to sending the OTP.
                        if (result.data.successResponse.status.isNotEmpty() && result.data.successResponse.status == "Failed") {
                            // The mapper receives the whole response plus every OTP argument, so
                            // the screen can show the failure along with the context needed to
                            // retry.
                            loadOrderDetailsLiveData().postValue(
                                declarationUseCase.mapOrderDetails(
                                    result.data,
                                    msisdn,
                                    operationType,
                                    otpType,
                                    otp,
                                    selectedMsisdn,
                                    interactionId,
                                    registeredMsisdn,
                                    location,
                                    noOfConnections,
                                    number,
                                    lob
                                )
                            )


                        } else {
                            // A non-failed distance check goes straight on to the OTP send, and
                            // its result arrives on sendOtpLiveData.
                            executeOtpRequest(
                                msisdn,
                                operationType,
                                otpType,
                                otp,
                                selectedMsisdn,
                                interactionId,
                                registeredMsisdn,
                                location,
                                noOfConnections,
                                number,
                                lob
                            )
                        }

                        }

                    is ResponseResult.Error -> {
                        // An error from the distance check does not block the flow. The OTP is
                        // still requested, and the error is reported as well, so an observer may
                        // get both an OTP result and an error.
                        executeOtpRequest(
                            msisdn,
                            operationType,
                            otpType,
                            otp,
                            selectedMsisdn,
                            interactionId,
                            registeredMsisdn,
                            location,
                            noOfConnections,
                            number,
                            lob
                        )
                        // The server message is preferred; the exception message is used only when
                        // the message is null.
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR,
                                result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Builds the request in memory with no network call; pass the result to submitBulkData or
     * submitRepushBulkData. The arguments are positional and follow the COCPCreateOrderRequest
     * constructor, not this method's parameter order. For example, roleId is passed before
     * noOfConnections, so any reordering must match the constructor.
     */
    fun createCocpOrderRequest(
        poiPoaDetailsResponse: HashMap<String, PoiPoaDetailsRequest>?,
        signatoryDetails: HashMap<String, SignatoryDetails>?,
        companyDetails: CompanyDetails?,
        customerPosHistoryUserMap: Map<String, Map<String, Int>?>?,
        customerPosHistorySignatoryMap: Map<String, Int?>?,
        documentType: MutableList<AddressBean?>?,
        apkDetailsRequest: APKDetailsRequest?,
        customerPosConsentRequest: CustomerPosConsentRequest?,
        customerNumber: String?,
        custType: String?,
        custCatg: String?,
        custSubCatg: String?,
        eSignInteractionId: String?,
        interactionId: String?,
        communicationId: String?,
        noOfConnections: Boolean,
        msisdn: List<String>?,
        lob: String?,
        flow: String?,
        isVtfEnabled: Boolean?,
        isPOIGenerationrequired: Boolean?,
        roleId: String?,
        isRecapture: Boolean,
        prefilledMap: HashMap<String, String>?,
        isValidateDoc: Boolean?,
        isSaveAsDraft: Boolean?,
        isReplaceAddress: Boolean?,
        ccPinCode: String?,
        ccAddressLine1: String?,
        ccAddressLine2: String?,
        ccDocRefNo: String?,
        reuseCustomerConsent:ReuseCustomerConsentRequest
    ):COCPCreateOrderRequest {
       return  COCPCreateOrderRequest(
           poiPoaDetailsResponse,
           signatoryDetails,
           companyDetails,
           customerPosHistoryUserMap?.mapValues { it.value.orEmpty().toMutableMap<String, Int?>() },
           customerPosHistorySignatoryMap,documentType, apkDetailsRequest, customerPosConsentRequest,
            customerNumber,
            custType, custCatg,
            custSubCatg, eSignInteractionId,
            interactionId, communicationId,
            roleId, noOfConnections,
            msisdn?.toMutableList<String?>(), lob, flow, isVtfEnabled, isPOIGenerationrequired,
            isRecapture, prefilledMap,isValidateDoc,isSaveAsDraft,isReplaceAddress,
           ccPinCode,ccAddressLine1,ccAddressLine2,ccDocRefNo,reuseCustomerConsent)
    }

    /**
     * Sends the first submission of a bulk order. Success data goes to submitBulkLiveData and
     * errors go to the general error holder.
     */
    fun submitBulkData(cocpRequest: COCPCreateOrderRequest) {
        executeJob {
            val response = declarationCocpRepo.submitBulkData(cocpRequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        submitBulkLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Same routing as submitBulkData but calls the repush endpoint. Both report through
     * submitBulkLiveData.
     */
    fun submitRepushBulkData(cocpRequest: COCPCreateOrderRequest) {
        executeJob {
            val response = declarationCocpRepo.submitRepushBulkData(cocpRequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        submitBulkLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }
    /**
     * Builds the premises order request in memory with no network call. The arguments are
     * positional, and the constructor order differs from this method's parameter order;
     * noOfConnections goes before custSubCatg, and companyDetails comes after eSignInteractionId.
     */
    fun createCompanyPremisesOrderRequest(custType: String?,
                               custCatg: String?,
                               custSubCatg: String?,
                               noOfConnections: String?,
                               customerNumber: String?,
                               poiPoaDetailsResponse: HashMap<String, PoiPoaDetailsRequest>?,
                               signatoryDetails: HashMap<String, SignatoryDetails>?,
                               companyDetails: CompanyDetails?,
                               documentType: List<AddressBean?>?,
                               apkDetailsRequest: APKDetailsRequest?,
                               customerPosConsentRequest: CustomerPosConsentRequest?,
                               eSignInteractionId: String?,
                               ncNumber:String?,
                               eSignCount:String?,
                               lob: String?,
                               role: String?,
                               communicationId: String?,
                               isVtfOtpBasedApplication: Boolean?,
                               isEsignOtpBasedApplication: Boolean?,
                               isePrintApplicalble: Boolean?,
                               isEprintRequired: Boolean?,
                               scPinCode: String?,
                               reassignCommunicationId: String?,
                               vtfCommunicationId: String?,
                               externalUniqueIdentifier:String?,
                               primaryKitalyst:String?,
                               secondaryKitalyst:String?,
                               ccPinCode:String?):CompanyPremisesOrderRequest{
         return CompanyPremisesOrderRequest(custType,
             custCatg,
             noOfConnections,
             custSubCatg,
             customerNumber,
             poiPoaDetailsResponse,
             signatoryDetails,
             apkDetailsRequest,
             eSignInteractionId,
             companyDetails,
             documentType?.filterNotNull(),
             customerPosConsentRequest,
             lob,
             communicationId,
             ncNumber,
             eSignCount,
             role,
             isVtfOtpBasedApplication,
             isEsignOtpBasedApplication,
             isePrintApplicalble,
             isEprintRequired,
             scPinCode,
             reassignCommunicationId,
             vtfCommunicationId,externalUniqueIdentifier,primaryKitalyst,secondaryKitalyst,ccPinCode)
    }
    /**
     * Submits a request built by createCompanyPremisesOrderRequest. Success goes to
     * companyPremisesLiveData and errors go to the general holder.
     */
    fun submitCompanyPremisesData(cocpRequest: CompanyPremisesOrderRequest) {
        executeJob {
            val response = declarationCocpRepo.submitCompanyPremisesData(cocpRequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        companyPremisesLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Posts the unmapped match response on success. Failures go to errorState rather than
     * globalStateLiveData, so the face auth screen must observe getErrorStateLiveData to see them.
     */
    fun validateFaceAuthImage(cocpImageRequest: COCPImageMatchRequest) {
        executeJob {
            val response = declarationCocpRepo.validateFaceAuth(cocpImageRequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        imageMatchLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        errorState.postValue(GlobalState(State.ERROR, result.message ?: result.error?.message))
                    }
                }
            }
        }
    }

    /**
     * Success is mapped by the same mapFaceValidationData as uploadWhiteBackground. Failures go to
     * posImageErrorState, kept apart from face auth and general errors.
     */
    fun validatePosImage(cocpValidatePostImageRequestBean: COCPValidatePostImageRequestBean) {
        executeJob {
            val response = declarationCocpRepo.validatePosImage(cocpValidatePostImageRequestBean)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        posImageLiveData.postValue(declarationUseCase.mapFaceValidationData(result.data))
                    }
                    is ResponseResult.Error -> {
                        posImageErrorState.postValue(GlobalState(State.ERROR, result.message ?: result.error?.message))
                    }
                }
            }
        }
    }

    /**
     * Uploads a raw file through the repository, with the app name fixed as "COCP". The result is
     * routed by status code and image type. It has a side effect on the argument: the caller's
     * bean is marked synced only when the status code means success.
     */
    fun uploadImagesSync(imageBean: CocpImageRequestBean) {
        executeJob {
            val response = declarationCocpRepo.imageUpload(imageBean.file, imageBean.interactionId, imageBean.imageType,
                imageBean.latitude, imageBean.longitude, "COCP", imageBean.anchor)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        // A success with no data produces the generic retry message. The status
                        // checks below then also fail, because a null code never equals any of the
                        // strings.
                        if (result.data == null) {
                            loadMessageLiveData().postValue("There is some issue facing while uploading image. Please clear and upload again")
                        }

                        // Any of these status codes (case-insensitive) marks the upload as done
                        if (result.data?.status?.code.equals("Success", ignoreCase = true) || result.data?.status?.code.equals("200", ignoreCase = true) || result.data?.status?.code.equals("image-success001", ignoreCase = true)) {
                            // Mutates the caller's object, so a later retry loop can skip beans
                            // that are already synced.
                            imageBean.synced = true
                            // imageType must be non-null here, or the job throws. Routing is by
                            // substring, so a type such as "pos_nonwatermark" goes to the
                            // non-watermark holder and any other type goes to uploadPhotoLiveData.
                            if (imageBean.imageType!!.contains("nonwatermark")) {
                                loadNonWatermarkUploadLiveData().postValue(result.data)
                            } else {
                                uploadPhotoLiveData.postValue(result.data)
                            }
                        } else {
                            // A non-success code with a null or blank server message gets the
                            // generic text; otherwise the server's own message is shown.
                            if (result.data?.status?.message.isNullOrBlank())
                                loadMessageLiveData().postValue("There is some issue facing while uploading image. Please clear and upload again")
                            else {
                                loadMessageLiveData().postValue(result.data?.status?.message)
                            }
                        }
                    }
                    is ResponseResult.Error -> {
                        // Only error code 2790 shows the server's message; every other error code,
                        // including a null code, gets the fixed retry text.
                        if (result.code?.toInt() == 2790) {
                            loadMessageLiveData().postValue(result.message)
                        } else {
                            loadMessageLiveData().postValue("There is some issue facing while uploading image. Please clear and upload agains")
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds the multipart parts on the calling thread before the job starts. A null file,
     * interactionId, imageType, latitude or longitude therefore throws in the caller, and no
     * request is sent. The image goes out as form field "imageValue" with the file path as its
     * filename, and the other fields go as plain-text parts.
     */
    fun uploadWhiteBackground(imageBean: CocpImageRequestBean) {
        val finalFile = RequestBody.create("image/*".toMediaTypeOrNull(), imageBean.file!!)
        val finalImage = MultipartBody.Part.createFormData(
            "imageValue",
            imageBean.file?.path,
            finalFile
        )
        val interactionID =
            RequestBody.create("text/plain".toMediaTypeOrNull(), imageBean.interactionId!!)
        val imageType =
            RequestBody.create("text/plain".toMediaTypeOrNull(), imageBean.imageType!!)
        val latitude =
            RequestBody.create("text/plain".toMediaTypeOrNull(), imageBean.latitude!!)
        val longitude =
            RequestBody.create("text/plain".toMediaTypeOrNull(), imageBean.longitude!!)
        val appName = RequestBody.create("text/plain".toMediaTypeOrNull(), "COCP")
        val anchorBy = RequestBody.create("text/plain".toMediaTypeOrNull(), imageBean.anchor)

        // Only the network call and result handling run inside the job. Success is mapped by
        // mapFaceValidationData, the same mapping validatePosImage uses, while errors go to the
        // general holder.
        executeJob {
            val response = declarationCocpRepo.uploadLivePhoto(
                finalImage,
                interactionID,
                imageType,
                latitude,
                longitude,
                appName,
                anchorBy
            )
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        whiteBackgroundLiveData.postValue(declarationUseCase.mapFaceValidationData(result.data))
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(GlobalState(State.ERROR, result.message ?: result.error?.message))
                    }
                }
            }
        }
    }

    /**
     * Builds the request with an empty OTP field and the source "cocp", with isResend taken from
     * isRetry. This endpoint is used when the check returns backend true; its sibling sendEmailOtp
     * builds the same request.
     */
    fun sendCocpEmailOtp(email: String, cafNumber: String, channel: String, isRetry: Boolean) {
        val emailOtprequest=EmaiOTPRequest(email,cafNumber,"","cocp",isResend = isRetry)
        executeJob {
            val response = declarationCocpRepo.sendCOCPEmailOtp(emailOtprequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        sendCocpEmailOtpLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Identical request to sendCocpEmailOtp, but it calls sendEmailOtp on the repository and posts
     * to emailOtpLiveData. checkCocpEmailOtp picks it when backend is false.
     */
    fun sendEmailOtp(email: String, cafNumber: String, channel: String, isRetry: Boolean) {
        val emailOtprequest=EmaiOTPRequest(email,cafNumber,"","cocp",isResend = isRetry)
        executeJob {
            val response = declarationCocpRepo.sendEmailOtp(emailOtprequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        emailOtpLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Calls toString on a nullable OTP, so a null otp is sent as the text "null". The result goes
     * to the verify holder that pairs with sendCocpEmailOtp.
     */
    fun verifyCocpEmailOtp(email: String, otp: String?, cafNumber: String) {
        val emailOtprequest=EmaiOTPRequest(email,cafNumber,otp.toString(),"")
        executeJob {
            val response = declarationCocpRepo.verifyCocpEmailOtp(emailOtprequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        verifyCocpEmailOtpLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Same request shape as verifyCocpEmailOtp, with the same null-to-"null" conversion, but it
     * calls the other verify endpoint and posts to verifyEmailOtpLiveData.
     */
    fun verifyEmailOtp(email: String, otp: String?, cafNumber: String) {
        val emaiOTPRequest=EmaiOTPRequest(email,cafNumber,otp.toString(),"")
        executeJob {
            val response = declarationCocpRepo.verifyEmailOtp(emaiOTPRequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        verifyEmailOtpLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }
    /**
     * Watermarking runs inside the job, and the result is handed back through the callback instead
     * of a holder. date must be non-null, or the job throws before the callback is called. This
     * method posts nothing to any error holder.
     */
    fun addWaterMark(imagePath: String, currentLocation: Location?, posCode: String, posName: String, date: String?, isBack: Boolean, iCallBack:StringCallback){
        executeJob {
            val watermarkedImage = waterMarkUseCase.addWaterMark(imagePath, date!!, currentLocation, posCode, posName, isBack)
            iCallBack.onResult(watermarkedImage)
        }
    }


    /**
     * Builds an OTP send request from loose arguments. It overwrites the shared latitude/longitude
     * with the given location, even when that location is null.
     */
    fun executeOtpRequest(msisdn: String?, operationType: String, otpType: String, otp: String, selectedMsisdn: String, interactionId: String?, registeredMsisdn: String, location: Location?, noOfConnections: String?, number: String, lob: String?) {
        val idCocp= IDCocp()
        idCocp.interactionId=interactionId
        idCocp.otpType=otpType

       this.latitude=location?.latitude
        this.longitude=location?.longitude
        // Holds the message template fillers. "noofconnection" is added only when a value is
        // given, and "customerNumber" is always added. For example, noOfConnections null with
        // number "5" gives {"customerNumber": "5"}, while "2" and "5" give both keys.
        val map = HashMap<String,String>()
        if (noOfConnections != null) {
            map.put("noofconnection", noOfConnections)
        }
        map.put("customerNumber", number)
        val  otpCocpRequestBean = OtpCocpRequestBean()
        otpCocpRequestBean.id = idCocp
        otpCocpRequestBean.msisdn = msisdn
        otpCocpRequestBean.operationType = operationType
        otpCocpRequestBean.selectedMsisdn = selectedMsisdn
        otpCocpRequestBean.deviceMsisdn = registeredMsisdn
        // Reads the fields just assigned above, so these coordinates come from this call's
        // location.
        otpCocpRequestBean.latitude = this.latitude.roundTo3Decimal().toString()
        otpCocpRequestBean.longitude = this.longitude.roundTo3Decimal().toString()
        otpCocpRequestBean.lob = lob
        otpCocpRequestBean.messageTemplateFillers = map
        // The otp argument is copied into the send request as well as the verify request.
        otpCocpRequestBean.otp=otp
        executeJob {
            val response = declarationCocpRepo.sendOtp(otpCocpRequestBean)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        // The send response is mapped by the use case before posting, unlike
                        // verifyOtpRequest, which posts the raw data.
                        sendOtpLiveData.postValue(declarationUseCase.mapSendOtpData(result.data))
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the same request as executeOtpRequest, field for field, but calls verifyOtp. A change
     * to the request bean or template fillers has to be made in both methods to keep send and
     * verify consistent.
     */
    fun verifyOtpRequest(msisdn: String?, operationType: String, otpType: String, otp: String, selectedMsisdn: String, interactionId: String?, registeredMsisdn: String, location: Location?, noOfConnections: String?, number: String, lob: String?) {
        val idCocp= IDCocp()
        idCocp.interactionId=interactionId
        idCocp.otpType=otpType

        this.latitude=location?.latitude
        this.longitude=location?.longitude
        val map = HashMap<String,String>()
        if (noOfConnections != null) {
            map.put("noofconnection", noOfConnections)
        }
        map.put("customerNumber", number)
        val  otpCocpRequestBean = OtpCocpRequestBean()
        otpCocpRequestBean.id = idCocp
        otpCocpRequestBean.msisdn = msisdn
        otpCocpRequestBean.operationType = operationType
        otpCocpRequestBean.selectedMsisdn = selectedMsisdn
        otpCocpRequestBean.deviceMsisdn = registeredMsisdn
        otpCocpRequestBean.latitude = this.latitude.roundTo3Decimal().toString()
        otpCocpRequestBean.longitude = this.longitude.roundTo3Decimal().toString()
        otpCocpRequestBean.lob = lob
        otpCocpRequestBean.messageTemplateFillers = map
        otpCocpRequestBean.otp=otp
        executeJob {
            val response = declarationCocpRepo.verifyOtp(otpCocpRequestBean)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        // The verify result is posted unmapped.
                        verifyOtpLiveData.postValue(result.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends only the CAF number to ask which email OTP path applies. It then starts a first-time
     * send, with isRetry false, on the chosen endpoint. email and channel are passed on to that
     * send call.
     */
    fun checkCocpEmailOtp(email: String, cafNumber: String, channel: String) {
        val cocpEmailOTPRequest=CocpEmailOTPRequest(cafNumber)
        executeJob {
            val response = declarationCocpRepo.checkCocpEmailOTP(cocpEmailOTPRequest)
            handleApiResult(response) { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        // Stored before the branch, so isBackend reports the path taken as soon as
                        // the chained send begins.
                        backend=result.data.successResponse.backend
                        // true leads to sendCocpEmailOtp and false to sendEmailOtp. Each of these
                        // launches its own job, so the send result arrives later on its own
                        // holder.
                        if(result.data.successResponse.backend)
                            sendCocpEmailOtp(email, cafNumber, channel, false)
                        else
                            sendEmailOtp(email, cafNumber, channel, false)
                    }
                    is ResponseResult.Error -> {
                        // A failed check sends no email OTP and leaves backend at its previous
                        // value.
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR, result.message ?: result.error?.message
                            )
                        )
                    }
                }
            }
        }
    }


}
