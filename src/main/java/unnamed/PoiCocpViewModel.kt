/*
 * Runs the screen's network calls and checks for proof-of-identity and order data, and holds the
 * results. Each remote action starts through executeJob, calls a repository and unwraps the reply
 * with handleApiResult. Success data or error text then goes into one-shot live events that the UI
 * observes. Validation and reshaping of delivery data are handed to poicocpUserCases. sameSignPoa
 * is overwritten by saveBulkData and by both convert methods, so whichever of these ran last sets
 * it. Bulk-submit, draft and upload errors go to the message event, while email and pincode errors
 * go to globalStateLiveData as State.ERROR.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.DKYCDetailItem
import com.zalmevex.cocp.data.model.EmailOtpVerifiedResponse
import com.zalmevex.cocp.data.model.EmailSuccessResponse
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SavePOIDataModel
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean
import com.zalmevex.cocp.data.model.SimDeliverySuccessResponse
import com.zalmevex.cocp.data.model.State
import com.zalmevex.cocp.data.model.SubmitBulkResponseBean
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.COCPSignatoryResponseBean
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest
import com.zalmevex.cocp.data.model.request.DraftCocpRequestModel
import com.zalmevex.cocp.data.model.request.EmailOtpVerifiedRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest

class PoiCocpViewModel(
    private val poiRepo: CocpRepository,
    private val poicocpUserCases: DkycDocumentValidator,
    private var declarationCocpRepo: DeclarationCocpRepo
) : BaseViewModel4() {

    /**
     * Stays false until isEmailVerified gets a reply whose httpStatusCode is 200; only then is it
     * overwritten with the server's flag.
     */
    var emailOtpVerified = false
    private val signatoryLiveData by lazy { SingleLiveEvent3<COCPSignatoryResponseBean>() }
    /**
     * Read by uploadImagesSyn to build the endpoint, so it must be assigned first; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cocpData: AppConfig

    /**
     * Only clearSavePoiData writes it here, and it can only reset it to null.
     */
    var savePoiDataModel: SavePOIDataModel? = null
        private set
    /**
     * The mutable events stay private and are handed out through the LiveData getters below, so
     * observers can read them but cannot post.
     */
    private val messageLiveDataInternal by lazy { SingleLiveEvent3<String>() }
    private val imageLiveDataInternal by lazy { SingleLiveEvent3<CocpImageRequestBean>() }
    private val uploadPhotoLiveDataInternal by lazy { SingleLiveEvent3<UploadPhotoCocpModel>() }
    private val uploadPhotoWaterMarkLiveDataInternal by lazy { SingleLiveEvent3<UploadPhotoCocpModel>() }
    val submitBulkLiveData  = SingleLiveEvent3<SubmitBulkResponseBean>()
    val pinCodeLiveData  = SingleLiveEvent3<PinCodeCocpResponseBean>()
    private val imageMap = HashMap<String, CocpImageRequestBean>()
    private val imageListMap = HashMap<String, ArrayList<CocpImageRequestBean>>()

    /**
     * Receives the draft fetched by getKycDraftData, which may be null, while
     * simDeliveryResultLiveData receives the merged order after a successful bulk submit.
     */
    val simDeliveryLiveData  = SingleLiveEvent3<SimDeliveryResponseBean>()
    val simDeliveryResultLiveData  = SingleLiveEvent3<SimDeliveryResponseBean>()
    val dkycDetailsLiveData = SingleLiveEvent3<MutableList<DKYCDetailItem>?>()
    /**
     * These four requests are lateinit, so each must be set before it is read.
     */
    lateinit var poiPoaDetailsRequest: PoiPoaDetailsRequest
    lateinit var poaDetailsRequest: PoiPoaDetailsRequest
    lateinit var poeDetailsRequest: PoiPoaDetailsRequest
    lateinit var loaDetailsRequest: PoiPoaDetailsRequest
    val emailSuccessLiveData = SingleLiveEvent3<EmailSuccessResponse>()

    fun getUploadPhotoWaterMarkLiveData(): LiveData<UploadPhotoCocpModel> {
        return uploadPhotoWaterMarkLiveDataInternal
    }

    fun getUploadPhotoLiveData(): LiveData<UploadPhotoCocpModel> {
        return uploadPhotoLiveDataInternal
    }

    fun getMessageLiveData(): LiveData<String> {
        return messageLiveDataInternal
    }

    fun getImageLiveData(): LiveData<CocpImageRequestBean> {
        return imageLiveDataInternal
    }

    lateinit var simDeliveryContactName: String

    lateinit var simDeliveryContactMobileNumber: String
    /**
     * Nullable because convertSimDeliveryResponse copies the flag through a safe call, so a null
     * simDelivery sets it to null.
     */
    var sameSignPoa: Boolean? = false

    fun saveBulkData(cocpRequest: COCPCreateOrderRequest, simDelivery: SimDeliverySuccessResponse?) {
        // Recorded before the job starts, so it reflects this request even when the submission
        // later fails.
        sameSignPoa = cocpRequest.isSameSignPOA
        executeJob {
            val response = declarationCocpRepo.submitBulkData(cocpRequest)
            response.handleApiResult {
                when (it) {
                    is ResponseResult.Success<SubmitBulkResponseBean> -> {
                        // Only a body status of 200 posts the merged result. Any other code, for
                        // example 201, posts nothing and raises no message.
                        if (it.data.httpStatusCode == 200) {
                            simDeliveryResultLiveData.postValue(
                                poicocpUserCases.mergeOrderIntoResponse(
                                    cocpRequest,
                                    simDelivery
                                )
                            )
                        }
                    }

                    is ResponseResult.Error -> messageLiveDataInternal.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    fun convertFetchResponse(successResponse: FetchBulkIdResponseBean.FetchResponse): SimDeliverySuccessResponse? {
        // Takes the flag from the fetched record before converting it, so later validation sees
        // the fetched value.
        sameSignPoa = successResponse.isSameSignPOA
        return poicocpUserCases.fromFetchResponse(successResponse)
    }

    fun convertSimDeliveryResponse(simDelivery: SimDeliverySuccessResponse?): SimDeliverySuccessResponse? {
        sameSignPoa = simDelivery?.isSameSignPOA
        return poicocpUserCases.populateImageLists(simDelivery)
    }

    /**
     * Picks the multipart endpoint when isMultiPart is true and the plain upload endpoint
     * otherwise. Both are built from cocpData.commonUrl().
     */
    fun uploadImagesSyn(imageBean: CocpImageRequestBean, isMultiPart: Boolean) {
        var baseUrl = cocpData.commonUrl() + "/api/v2/image/upload-image"
        if (isMultiPart) {
            baseUrl =
                cocpData.commonUrl() + "/api/v2/image/multipart-image"
        }

        // Compression runs on the calling thread before the job is launched. The !! throws if
        // imageBean.file is null.
        val image = CommonUtils2.compressImage(imageBean.file!!)
        executeJob {
            val response = poiRepo.uploadImage(
                baseUrl,
                image,
                imageBean.interactionId,
                imageBean.imageType,
                imageBean.latitude,
                imageBean.longitude,
                "COCP",
                imageBean.anchor,

            )
            response.handleApiResult {
                when (it) {
                    is ResponseResult.Success<UploadPhotoCocpModel?> -> {

                        if (it.data == null) {
                            messageLiveDataInternal.postValue("There is some issue facing while uploading image. Please clear and upload again")
                        }
                        // Any of three status codes counts as success, compared without regard to
                        // case. Kotlin's nullable equals returns false for a null code, so a null
                        // body or status falls to the failure branch.
                        if (it.data?.status?.code.equals("Success", true) || it.data?.status?.code.equals("200", true) || it.data?.status?.code.equals("image-success001", true)) {
                            // The bean is marked synced before it is posted, so observers already
                            // see the flag.
                            imageBean.synced = true
                            // Watermark uploads post the raw response. Other uploads store the
                            // returned securedImageUrl in the bean's path and post the bean
                            // itself.
                            if (imageBean.isWaterMarkImageSynch == true) {
                                uploadPhotoWaterMarkLiveDataInternal.postValue(it.data)
                            } else {
                                imageBean.path = it.data?.result?.securedImageUrl
                                imageLiveDataInternal.postValue(imageBean)
                            }
                        } else {
                            if (CocpDataHolder.isNotBlank(it.data?.status?.message)) {
                                messageLiveDataInternal.postValue("There is some issue facing while uploading image. Please clear and upload again")
                            } else {
                                messageLiveDataInternal.postValue("There is some issue facing while uploading image. Please clear and upload again")
                            }
                        }

                    }

                    is ResponseResult.Error -> {

                        // Only error code 2790 shows the server's own message
                        if(it.code == 2790){
                            messageLiveDataInternal.postValue(it.message)
                        }else{
                            messageLiveDataInternal.postValue("There is some issue facing while uploading image. Please clear and upload again")
                        }
                    }

                }
            }
        }

    }

    fun getKycDraftData(draftdata: DraftCocpRequestModel) {
        executeJob {
            // A success posts the body even when it is null; an error posts its message, or the
            // nested error's message when the first is null.
            val response = poiRepo.fetchKycDraftData(draftdata)
            response.handleApiResult {
                when (it) {
                    is ResponseResult.Success<SimDeliveryResponseBean?> -> {
                        simDeliveryLiveData.postValue(it.data)
                    }

                    is ResponseResult.Error -> {
                        messageLiveDataInternal.postValue(it.message ?: it.error?.message)
                    }

                }
            }
        }
    }

    fun isEmailVerified(emailOtpVerified: EmailOtpVerifiedRequest) {
        executeJob {
            val response = declarationCocpRepo.isEmailOTPVerified(emailOtpVerified)
            response.handleApiResult {
                when (it) {
                    is ResponseResult.Success<EmailOtpVerifiedResponse> -> {
                        if (it.data.httpStatusCode == 200) {
                            // The qualified this is needed because the parameter has the same name
                            // as the property and would otherwise shadow it.
                            this@PoiCocpViewModel.emailOtpVerified = it.data.successResponse.isEmailOtpVerified
                            emailSuccessLiveData.postValue(it.data.successResponse)
                        }
                    }

                    is ResponseResult.Error -> globalStateLiveData.postValue(
                        GlobalState(
                            State.ERROR,
                            it.message ?: it.error?.message
                        )
                    )
                }
            }
        }
    }


    fun sendPincodeMNPRequest(pinCodeRequest: PinCodeRequest?) {
        executeJob {
            val response = declarationCocpRepo.sendPincodeRequest(pinCodeRequest)
            response.handleApiResult {
                when (it) {
                    is ResponseResult.Success<PinCodeCocpResponseBean> -> {
                        // Posted without checking any status code in the body, unlike the bulk and
                        // email calls.
                        pinCodeLiveData.postValue(it.data)
                    }

                    is ResponseResult.Error -> globalStateLiveData.postValue(
                        GlobalState(
                            State.ERROR,
                            it.message ?: it.error?.message
                        )
                    )
                }
            }
        }
    }

    fun validateSimDelivery(
        simDelivery: SimDeliverySuccessResponse?,
        type: String?,
        addressBean: AddressBean?
    ): Boolean {

        // Synchronous pass-through, so the result comes straight from the validator for the given
        // document type and address.
        return poicocpUserCases.isDocumentValid(simDelivery, type, addressBean)
    }

    fun validateAddress(simDelivery: SimDeliverySuccessResponse?, addressBean: AddressBean?): Boolean {
        // Also synchronous; it delegates the check over all documents together with the address to
        // the validator.
        return poicocpUserCases.areAllDocumentsValid(simDelivery, addressBean)
    }


    fun clearSavePoiData() {
        // Resets the model so that any later read gets null.
        savePoiDataModel = null
    }

    fun postPoaStatus(isPoa: Boolean, isMor: Boolean) {
        // Built synchronously by the validator from the two flags. postValue lets this run from
        // any thread, with observers receiving it on the main thread.
        dkycDetailsLiveData.postValue(poicocpUserCases.getDkycDetailItems(isPoa, isMor))
    }
}
