/*
 * Runs the network steps of a business-account onboarding flow: image uploads, pin code checks,
 * email and mobile OTP, OCR, account submission, document lists, repush calls and image
 * watermarking. Each public action builds its request on the caller's thread, then calls the
 * matching CocpApiService method inside executeJob. The response goes to handleApiResult along
 * with a handler object built with this view model, plus extra context for some calls. Results are
 * exposed through the SingleLiveEvent2 fields behind the getter methods. cocpData must be assigned
 * before uploadImagesSyn runs.
 */
package unnamed

import android.location.Location

import androidx.lifecycle.LiveData

import com.zalmevex.cocp.data.model.Attributes
import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
import com.zalmevex.cocp.data.model.BASumbitRequest
import com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.DocListsSuccessResponse
import com.zalmevex.cocp.data.model.IDCocp
import com.zalmevex.cocp.data.model.OCRRequestBody
import com.zalmevex.cocp.data.model.OtpCocpRequestBean
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.SendOtpCocpModel
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.CommonFetchRequest
import com.zalmevex.cocp.data.model.request.EmaiOTPRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.cyvobex.utility.roundTo3Decimal
import com.google.gson.Gson

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The three dependencies are supplied by the constructor: the API service, which every network
 * action uses; the OCR validator, exposed as internal so code in the same module can reach it; and
 * the watermark generator, which only addWaterMark uses.
 */
class BAViewModel(
    private val businessAccountCOCPRepo: CocpApiService,
    internal val useCase: OcrResponseValidator,
    private val waterMarkUseCase: WaterMarkGenerator,
) : BaseViewModel4() {

    private val stringLiveData = SingleLiveEvent2<String>()
    private val sendOtpLiveData = SingleLiveEvent2<SendOtpCocpModel>()
    private val cocpEmailOtpLiveData = SingleLiveEvent2<COCPSendEmailOTPResponse>()
    private val cocpEmailOtpResultLiveData = SingleLiveEvent2<COCPSendEmailOTPResponse>()
    private val b2bCommonLiveData = SingleLiveEvent2<B2BCommonSuccessResponse>()
    /**
     * Several of these fields are created through lazyFast rather than directly. Their getters
     * below must return the delegated value, not a copy, so that observers and handlers share one
     * instance.
     */
    private val imageBeanLiveData by lazyFast { SingleLiveEvent2<CocpImageRequestBean>() }
    private val getOtpLiveDataStatic by lazyFast { SingleLiveEvent2<UploadPhotoCocpModel>() }
    private val getSubmitLiveDataStatic = SingleLiveEvent2<PinCodeCocpResponseBean>()
    private val getStringLiveDataO = SingleLiveEvent2<PinCodeCocpResponseBean>()
    private val uploadPhotoResultLiveData = SingleLiveEvent2<UploadPhotoCocpModel>()
    private val attributesLiveData by lazyFast { SingleLiveEvent2<Attributes>() }
    private val docListLiveData by lazyFast { SingleLiveEvent2<DocListsSuccessResponse>() }
    private val getSendOtpLiveDataStatic by lazyFast { SingleLiveEvent2<DocListsSuccessResponse>() }
    private val docListsLiveData by lazyFast { SingleLiveEvent2<DocListsSuccessResponse>() }
    private val stringLiveDataU by lazyFast { SingleLiveEvent2<String>() }
    private val caSubmitLiveData by lazyFast { SingleLiveEvent2<B2BCommonSuccessResponse>() }
    private val caCommonLiveData by lazyFast { SingleLiveEvent2<B2BCommonSuccessResponse>() }
    private val caCommonLiveDataB by lazyFast { SingleLiveEvent2<B2BCommonSuccessResponse>() }
    private val attributesResultLiveData by lazyFast { SingleLiveEvent2<Attributes>() }
    private val stringLiveDataZ by lazyFast { SingleLiveEvent2<String>() }
    /**
     * This must be set before uploadImagesSyn is called, because that method reads commonUrl()
     * from it. Reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var cocpData: AppConfig

    @JvmName("docListLiveDataOf")
    private fun getDocListLiveData(): SingleLiveEvent2<DocListsSuccessResponse> {
        return docListsLiveData
    }

    private fun getCaSubmitLiveDataPrivate(): SingleLiveEvent2<B2BCommonSuccessResponse> {
        return caSubmitLiveData
    }

    private fun getStringLiveDataPrivate(): SingleLiveEvent2<String> {
        return stringLiveDataU
    }

    @JvmName("caCommonLiveDataOf")
    private fun getCaCommonLiveData(): SingleLiveEvent2<B2BCommonSuccessResponse> {
        return caCommonLiveDataB
    }

    private fun getAttributesLiveDataPrivate(): SingleLiveEvent2<Attributes> {
        return attributesResultLiveData
    }

    internal fun getImageBeanLiveDataPrivate(): SingleLiveEvent2<CocpImageRequestBean> {
        return imageBeanLiveData
    }

    internal fun getUploadPhotoLiveDataPrivate(): SingleLiveEvent2<UploadPhotoCocpModel> {
        return getOtpLiveDataStatic
    }

    @JvmName("stringLiveDataZOf")
    private fun getStringLiveDataZ(): SingleLiveEvent2<String> {
        return stringLiveDataZ
    }

    /**
     * The public getters do not always match the field names. This one returns caCommonLiveDataB
     * through getCaCommonLiveData, getUploadPhotoLiveData returns getOtpLiveDataStatic, and
     * getPinCodeResultLiveData returns getStringLiveDataO. Check the chain of getters before
     * changing which field a handler posts to.
     */
    fun getCaSubmitResponseLiveData() = getCaCommonLiveData()
    @JvmName("caSubmitLiveDataOf")
    fun getCaSubmitLiveData() = getCaSubmitLiveDataPrivate()
    fun getStringLiveData() = getStringLiveDataPrivate()
    fun getCocpEmailOtpLiveData() = cocpEmailOtpLiveData
    fun getCocpEmailOtpResultLiveData() = cocpEmailOtpResultLiveData
    fun getB2bCommonLiveData() = b2bCommonLiveData
    fun getStringLiveDataG() = stringLiveData
    /**
     * Declaring the return type as LiveData gives callers a read-only view. The internal getter
     * still returns the SingleLiveEvent2 itself for code in the same module.
     */
    fun getImageBeanLiveData(): LiveData<CocpImageRequestBean> = getImageBeanLiveDataPrivate()
    fun getPinCodeResultLiveData() = getStringLiveDataO
    @JvmName("attributesLiveDataOf")
    fun getAttributesLiveData() = getAttributesLiveDataPrivate()
    fun getUploadPhotoLiveData(): LiveData<UploadPhotoCocpModel> = getUploadPhotoLiveDataPrivate()
    fun getPinCodeLiveData() = getSubmitLiveDataStatic
    fun getSendOtpLiveData() = sendOtpLiveData
    fun getStringLiveDataC() = getStringLiveDataZ()
    fun getUploadPhotoResultLiveData() = uploadPhotoResultLiveData
    @JvmName("docListsLiveDataOf")
    fun getDocListsLiveData() = getDocListLiveData()

    fun uploadWhiteBackground(imageBean: CocpImageRequestBean) {
        val mediaType = "image/*".toMediaTypeOrNull()

        // The !! assertions here, and on interactionId, imageType, latitude and longitude below,
        // throw a NullPointerException on the caller's thread before any job starts if any of
        // these is missing.
        val file = imageBean.file!!

        // This is used to create RequestBody and embed image into it
        val requestBody =
            file.asRequestBody(mediaType)
        // The form field is named imageValue, and the file's path is sent as the part's filename.
        val imagePart = MultipartBody.Part.createFormData("imageValue", imageBean.file?.path, requestBody)


        // Every non-file field is sent as its own text/plain part. lob is always the literal COCP,
        // and anchor is used without a null check.
        val textMediaType = "text/plain".toMediaTypeOrNull()
        val interactionId = imageBean.interactionId!!.toRequestBody(textMediaType)
        val imageType = imageBean.imageType!!.toRequestBody(textMediaType)
        val latitude = imageBean.latitude!!.toRequestBody(textMediaType)
        val longitude = imageBean.longitude!!.toRequestBody(textMediaType)
        val lob = "COCP".toRequestBody(textMediaType)
        val imageAnchor = imageBean.anchor.toRequestBody(textMediaType)

        executeJob {
            val res = businessAccountCOCPRepo.uploadPhotoMultipart(
                imagePart,
                interactionId,
                imageType,
                latitude,
                longitude,
                lob,
                imageAnchor
            )
            // UploadStateHandler receives only the view model, so it does not get the request
            // bean; uploadImagesSyn passes the bean to its handler instead.
            handleApiResult(res, UploadStateHandler(this@BAViewModel))
        }
    }

    fun uploadImagesSyn(imageBean: CocpImageRequestBean, flag: Boolean) {
        // The endpoint defaults to upload-image and switches to multipart-image when flag is true.
        // Both URLs start with cocpData.commonUrl(). The bean's fields go to the service unchecked
        // and may be null, unlike in uploadWhiteBackground.
        var url = "${cocpData.commonUrl()}/api/v2/image/upload-image"
        // the flag switches to the multipart endpoint
        if (flag) {
            url = "${cocpData.commonUrl()}/api/v2/image/multipart-image"
        }
        executeJob {
            val res = businessAccountCOCPRepo.uploadPhoto(
                url,
                imageBean.file,
                imageBean.interactionId,
                imageBean.imageType,
                imageBean.latitude,
                imageBean.longitude,
                "COCP",
                imageBean.anchor
            )
            // UploadResultHandler gets imageBean so it can tie the response back to the image that
            // was sent.
            handleApiResult(res, UploadResultHandler(this@BAViewModel, imageBean))
        }
    }

    /**
     * This method and localAddressPincode make the same validatePinCode call with the same
     * request. They differ only in the handler, PinCodeJumpObserver or PinCodeObserver, which
     * decides what follows the response.
     */
    fun sendPincodeRequest(request: PinCodeRequest?) {
        executeJob {
            val response = businessAccountCOCPRepo.validatePinCode(request)
            handleApiResult(response, PinCodeJumpObserver(this@BAViewModel))
        }
    }

    fun localAddressPincode(request: PinCodeRequest?) {
        executeJob {
            val response = businessAccountCOCPRepo.validatePinCode(request)
            handleApiResult(response, PinCodeObserver(this@BAViewModel))
        }
    }

    fun sendCocpEmailOTP(
        email: String,
        cafNumber: String,
        value: String?,
        flag: Boolean,
    ) {
        // No OTP exists yet at the send step, so otp is sent as an empty string.
        val request = EmaiOTPRequest(
            email = email,
            cafNumber = cafNumber,
            otp = "",
            channel = "cocp",
            interactionId = value,
            isResend = flag
        )
        executeJob {
            val response = businessAccountCOCPRepo.sendEmailOtp(request)
            handleApiResult(response, SendEmailOtpSuccessObserver(this@BAViewModel))
        }
    }

    fun verifyCocpEmailOTp(
        email: String,
        otp: String?,
        cafNumber: String,
        value: String?,
        flag: Boolean,
    ) {
        // otp.toString() turns a null otp into the four-character text null rather than an empty
        // string. The send step above uses "" instead.
        val request = EmaiOTPRequest(
            email = email,
            cafNumber = cafNumber,
            otp = otp.toString(),
            channel = "cocp",
            interactionId = value,
            isResend = flag
        )
        executeJob {
            val response = businessAccountCOCPRepo.verifyEmailOtp(request)
            // The verify result goes to SendEmailOtpObserver, while sendCocpEmailOTP uses
            // SendEmailOtpSuccessObserver.
            handleApiResult(response, SendEmailOtpObserver(this@BAViewModel))
        }
    }


    fun fetchOCR(ocrRequestBody: OCRRequestBody) {
        executeJob {
            val response = businessAccountCOCPRepo.extractOcrData(ocrRequestBody)
            handleApiResult(response, OcrResponseObserver(this@BAViewModel))
        }
    }

    fun baSubmit(request: BASumbitRequest?) {
        executeJob {
            val response = businessAccountCOCPRepo.submitBusinessAccountRequest(request)
            handleApiResult(response, B2BIdObserver(this@BAViewModel))
        }
    }

    /**
     * caSubmitResponse is not sent to the server. It is passed to B2BCommonObserver so the handler
     * has the earlier submit result when the list arrives.
     */
    fun fetchCommonListData(
        commonFetchRequestBean: CommonFetchRequest,
        caSubmitResponse: B2BCommonSuccessResponse,
    ) {
        executeJob {
            val response = businessAccountCOCPRepo.fetchCommonDetails(commonFetchRequestBean)
            handleApiResult(response, B2BCommonObserver(this@BAViewModel, caSubmitResponse))
        }
    }

    /**
     * This calls fetchCommonData rather than fetchCommonDetails, and its result goes to
     * B2BSuccessObserver, which is built with the view model only.
     */
    fun fetchGSTData(
        commonFetchRequestBean: CommonFetchRequest,
        caSubmitResponse: B2BCommonSuccessResponse,
    ) {
        executeJob {
            val response = businessAccountCOCPRepo.fetchCommonData(commonFetchRequestBean)
            handleApiResult(response, B2BSuccessObserver(this@BAViewModel))
        }
    }

    fun caDocList(requestNo: String, baId: String?) {
        // Gson serializes this map into a flat JSON object, for example
        // {"requestNo":"R1","lob":"COCP","caId":"123","interactionId":"B9"}, with keys in HashMap
        // order. A null baId becomes the text null through toString().
        val map = HashMap<String, String>()
        map["requestNo"] = requestNo
        map["lob"] = "COCP"
        map["caId"] = "123"
        map["interactionId"] = baId.toString()


        val mediaType = "text/plain".toMediaTypeOrNull()
        // The JSON is sent with a text/plain media type, not application/json. caRePush, baRepush
        // and pincodeValidationRequest build their bodies the same way.
        val body = Gson().toJson(map).toRequestBody(mediaType)
        executeJob {
            val response = businessAccountCOCPRepo.fetchCaDocuments(body)
            handleApiResult(response, CaBaDocListsObserver(this@BAViewModel))
        }
    }

    /**
     * Same body layout as caDocList, but caId comes from the argument. It is sent to
     * submitCaRepuse, and the handler also gets caSubmitResponse.
     */
    fun caRePush(requestNo: String, baId: String?, caId: String, caSubmitResponse: B2BCommonSuccessResponse) {
        val map = HashMap<String, String>()
        map["requestNo"] = requestNo
        map["lob"] = "COCP"
        map["interactionId"] = baId.toString()
        map["caId"] = caId

        val mediaType = "text/plain".toMediaTypeOrNull()
        val body = Gson().toJson(map).toRequestBody(mediaType)
        executeJob {
            val response = businessAccountCOCPRepo.submitCaRepuse(body)
            handleApiResult(response, CaRepuseObserver(this@BAViewModel, caSubmitResponse))
        }
    }

    fun baRepush(requestNo: String, baId: String?, caId: String, caSubmitResponse: B2BCommonSuccessResponse) {
        val map = HashMap<String, String>()
        map["requestNo"] = requestNo
        map["lob"] = "COCP"
        map["interactionId"] = baId.toString()
        // Here the caId argument is written under the key baId. baId itself is sent as
        // interactionId, so a call with baId B9 and caId C1 sends interactionId B9 and baId C1.
        map["baId"] = caId

        val mediaType = "text/plain".toMediaTypeOrNull()
        val body = Gson().toJson(map).toRequestBody(mediaType)
        executeJob {
            val response = businessAccountCOCPRepo.pushBusinessAccountData(body)
            handleApiResult(response, BaRepushObserver(this@BAViewModel))
        }
    }

    fun pincodeValidationRequest(
        baId: String?, pinCode: String, requestNo: String, docNo: String, docType: String,
        type: String,
        pinCodeRequest: PinCodeRequest,
    ) {
        // A null baId becomes an empty string here, unlike caDocList and the repush methods, where
        // toString() yields the text null.
        val interactionId = baId ?: ""
        val map = HashMap<String, String>()
        map["interactionId"] = interactionId
        map["pinCode"] = pinCode
        map["requestNo"] = requestNo
        map["docNo"] = docNo
        map["docType"] = docType

        val mediaType = "text/plain".toMediaTypeOrNull()
        val body = Gson().toJson(map).toRequestBody(mediaType)
        executeJob {
            val response = businessAccountCOCPRepo.verifyPinCode(body)
            // type and pinCodeRequest are not part of the request body. They are given only to
            // PinCodeRequestObserver, so the handler can act on them after the pin code check.
            handleApiResult(response, PinCodeRequestObserver(type, this@BAViewModel, pinCodeRequest))
        }
    }

    fun sentMobileOtp(
        baId: String?,
        otpType: String,
        location: Location?,
        mobileNo: String,
        lob: String,
        operationType: String,
        companyName: String,
    ) {
        // The ID object carries the interaction ID and the OTP type. It becomes the id field of
        // the OTP request bean.
        val idCocp = IDCocp()
        idCocp.interactionId = baId
        idCocp.otpType = otpType

        val requestBean = OtpCocpRequestBean()
        requestBean.id = idCocp

        // The company name is sent as a message template filler under the key companyName.
        val hashMap = HashMap<String, String>()
        hashMap["companyName"] = companyName


        requestBean.messageTemplateFillers = hashMap

        requestBean.msisdn = mobileNo
        requestBean.operationType = operationType
        // The selected and device numbers are always sent blank, and only msisdn carries mobileNo.
        requestBean.selectedMsisdn = ""
        requestBean.deviceMsisdn = ""
        // When location is null, the safe call passes a null Double to roundTo3Decimal, so the
        // result for a missing location depends on that extension.
        requestBean.latitude = location?.latitude.roundTo3Decimal()
        requestBean.longitude = location?.longitude.roundTo3Decimal()
        requestBean.lob = lob

        executeJob {
            val response = businessAccountCOCPRepo.sendOtp(requestBean)
            // operationType and mobileNo go to the handler so it can act on them once the send
            // succeeds.
            handleApiResult(response, SendOtpValidatedObserver(this@BAViewModel, operationType, mobileNo))
        }
    }

    fun verifyMobileOtp(
        baId: String?,
        otpType: String,
        location: Location?,
        mobileNo: String,
        lob: String,
        operationType: String,
        otp: String,
        companyName: String,
    ) {
        // This builds the same bean as sentMobileOtp and also sets otp. It calls the same sendOtp
        // endpoint, so verification is distinguished only by the otp field and by the
        // SendOtpObserver handler.
        val idCocp = IDCocp()
        idCocp.interactionId = baId
        idCocp.otpType = otpType

        val requestBean = OtpCocpRequestBean()
        requestBean.id = idCocp

        val hashMap = HashMap<String, String>()
        hashMap["companyName"] = companyName

        requestBean.msisdn = mobileNo
        requestBean.messageTemplateFillers = hashMap
        requestBean.operationType = operationType
        requestBean.selectedMsisdn = ""
        requestBean.deviceMsisdn = ""
        requestBean.latitude = location?.latitude.roundTo3Decimal()
        requestBean.longitude = location?.longitude.roundTo3Decimal()
        requestBean.lob = lob
        requestBean.otp = otp
        executeJob {
            val response = businessAccountCOCPRepo.sendOtp(requestBean)
            handleApiResult(response, SendOtpObserver(this@BAViewModel, operationType))
        }
    }

    fun addWaterMark(
        imagePath: String,
        location: Location?,
        posCode: String,
        posName: String,
        requestNumber: String?,
        isFront: Boolean,
        iCallBack: StringCallback,
    ) {
        // The watermark is generated inside executeJob, not on the caller's thread.
        // requestNumber!! is only checked when the job runs, so a null request number fails inside
        // the job.
        executeJob {
            val path =
                waterMarkUseCase.generate(
                    imagePath,
                    requestNumber!!,
                    location,
                    posCode,
                    posName,
                    isFront
                )
            // The callback receives the path returned by generate. It is the only result of this
            // method and is not posted to any of the fields above.
            iCallBack.onResult(path)
        }
    }
}
