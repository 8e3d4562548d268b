/*
 * Exposes one-shot observable results for company-account screens and fills them from network
 * calls. Each action method builds or forwards a request, runs it inside executeJob, and passes
 * the repository result to handleApiResult. A Success result is posted to one dedicated event
 * holder, often after CocpResponseValidator reshapes or checks it. Errors go one of two ways:
 * document list, image upload and pin code failures post text to errorMessageLiveData, while
 * re-push, submit, ID detail, CAF generation and common list failures post an ERROR GlobalState to
 * the inherited globalStateLiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.zalmevex.cocp.data.model.B2BCommonResponse
import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
import com.zalmevex.cocp.data.model.CASubmitRequest
import com.zalmevex.cocp.data.model.COCPCafGenerationResponseBean
import com.zalmevex.cocp.data.model.CaRepushDetails
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.CommonData
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.State
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.COCPCafGenerationRequest
import com.zalmevex.cocp.data.model.request.CommonFetchRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.helper.COCPApplicationException
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The repository performs the calls; the validator turns raw responses into screen data and holds
 * the CAF number read and written through getCafNumber and saveCafNumber.
 */
class CAViewModel(
    private var companyAccountCocpRepo: CompanyAccountCocpRepo,
    private val companyAccountCOCPUseCase: CocpResponseValidator
) : BaseViewModel4() {

    /**
     * Must be assigned before uploadImagesSyn runs, since that method reads commonUrl() from it;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var cocpData: AppConfig

    /**
     * Each lazy holder is created on first access, whether through its getter or a post inside a
     * callback.
     */
    private val errorMessageLiveData by lazy { SingleLiveEvent2<String>() }
    private val imageBeanLiveData by lazy { SingleLiveEvent2<CocpImageRequestBean>() }
    private val uploadPhotoLiveData by lazy { SingleLiveEvent2<UploadPhotoCocpModel>() }
    private val caSuccessLiveData by lazy { SingleLiveEvent2<B2BCommonSuccessResponse>() }
    private val caRepushLiveData by lazy { SingleLiveEvent2<CaRepushDetails>() }
    private val commonListLiveData by lazy { SingleLiveEvent2<List<CommonData>>() }
    private val b2bResponseLiveData by lazy { SingleLiveEvent2< B2BCommonResponse>() }
    private val caStatusLiveData by lazy { SingleLiveEvent2<String>() }
    private val cafGenerationLiveData by lazy { SingleLiveEvent2<COCPCafGenerationResponseBean>() }
    private val caIdDetailsLiveData by lazy { SingleLiveEvent2< B2BCommonResponse>() }
    /**
     * Unlike the holders above, this one is public and created eagerly with the view model.
     */
    val pinCodeLiveData = SingleLiveEvent2<PinCodeCocpResponseBean>()

    fun getCafGenerationData() = cafGenerationLiveData


    /**
     * Java callers see this getter as b2bResponseLiveDataOf; Kotlin callers still use
     * getB2bResponseLiveData.
     */
    @JvmName("b2bResponseLiveDataOf")
    fun getB2bResponseLiveData() = b2bResponseLiveData
    fun getCafNumber(): String {
        return companyAccountCOCPUseCase.getCafNumber()
    }

    fun getErrorMessage() = errorMessageLiveData

    /**
     * This getter and the next return read-only LiveData, so callers cannot post to them; the
     * other getters return the holder type itself.
     */
    fun getImageBeanData(): LiveData<CocpImageRequestBean> = imageBeanLiveData

    fun getUploadPhotoData(): LiveData<UploadPhotoCocpModel> = uploadPhotoLiveData

    fun getCaStatus() = caStatusLiveData

    fun getCaSuccessData() = caSuccessLiveData

    fun getCommonListData() = commonListLiveData

    fun getCaRepushData() = caRepushLiveData

    /**
     * Despite its name, this returns the holder filled by fetchCAIdDetails, not the one filled by
     * fetchCommonListData.
     */
    fun getB2bResponse() = caIdDetailsLiveData

    /**
     * Sends requestNo, interactionId and a fixed lob of COCP, then posts the validator's list of
     * other documents.
     */
    fun caDocList(requestNo: String, interActionId: String?) {
        val json = HashMap<String, String>()
        json["requestNo"] = requestNo
        json["lob"] = "COCP"
        // String templating turns a null id into the four letters null, so the key is always
        // present in the JSON.
        json["interactionId"] = "$interActionId"
        // The body holds JSON but is labelled text/plain; e.g. requestNo R1 and id null give a
        // body with requestNo R1, lob COCP and interactionId null, in HashMap order.
        val dataBulk =
                RequestBody.create("text/plain".toMediaTypeOrNull(), Gson().toJson(json))
        executeJob {
            val caListDocResponse = companyAccountCocpRepo.caDocList(dataBulk)
            handleApiResult(caListDocResponse) {
                when (it) {
                    is ResponseResult.Success -> {
                        commonListLiveData.postValue(
                            companyAccountCOCPUseCase.getOtherDocuments(
                                it.data
                            ))
                    }
                    is ResponseResult.Error -> {
                        // Uses the result's own message first and falls back to the wrapped
                        // error's message; if both are null, null is posted.
                        errorMessageLiveData.postValue(it.message ?: it.error?.message)
                    }
                }
            }
        }
    }
    /**
     * Same body as caDocList plus caId; the reply is reduced by getCaDetails before posting.
     */
    fun rePush(requestNo: String, interActionId: String?, caId: String) {
        val json = HashMap<String, String>()
        json["requestNo"] = requestNo
        json["lob"] = "COCP"
        json["interactionId"] = "$interActionId"
        json["caId"] = caId
        val dataBulk =
                RequestBody.create("text/plain".toMediaTypeOrNull(), Gson().toJson(json))
        executeJob {
            val caRepushResponse = companyAccountCocpRepo.repushCA(dataBulk)
            handleApiResult(caRepushResponse) {
                when (it) {
                    is ResponseResult.Success -> {
                        caRepushLiveData.postValue(companyAccountCOCPUseCase.getCaDetails(it.data))

                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR,
                                it.message ?: it.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks the endpoint from multipart: true selects multipart-image, false selects upload-image,
     * both under cocpData.commonUrl().
     */
    fun uploadImagesSyn(imageBean: CocpImageRequestBean, multipart:Boolean) {
        var apiUrl = cocpData.commonUrl() + "/api/v2/image/upload-image"
        if (multipart) {
            apiUrl = cocpData.commonUrl() + "/api/v2/image/multipart-image"
        }
        executeJob {
            val uploadImageResponseBean = companyAccountCocpRepo.imageUpload(
                apiUrl,
                imageBean.file,
                imageBean.interactionId,
                imageBean.imageType,
                imageBean.latitude,
                imageBean.longitude,
                "COCP",
                imageBean.anchor
            )
            handleApiResult(uploadImageResponseBean) {
                when (it) {
                    is ResponseResult.Success -> {
                        val data = it.data
                        // A reply without data, status or status code counts as a failure even
                        // though the call succeeded.
                        if (data == null || data.status == null || data.status.code == null) {
                            errorMessageLiveData.postValue("There is some issue facing while uploading image. Please clear and upload again")
                        } else if (data.status.code.equals(
                                "Success",
                                true
                            ) || data.status.code.equals("200", true) || data.status.code
                                .equals("image-success001", true)
                        ) {
                            // attachImageUrl may throw COCPApplicationException; its message is
                            // then posted instead of the image bean.
                            try {
                                // The flag is a nullable Boolean; only true takes this branch, so
                                // false and null both post the bean with the URL attached.
                                if (imageBean.isWaterMarkImageSynch == true) {
                                    uploadPhotoLiveData.postValue(data)
                                } else {
                                    imageBeanLiveData.postValue(
                                        companyAccountCOCPUseCase.attachImageUrl(
                                            imageBean,
                                            it.data
                                        )
                                    )
                                }

                            } catch (applicationException: COCPApplicationException) {
                                errorMessageLiveData.postValue(applicationException.message)
                            }
                        } else if (!data.status?.message.isNullOrBlank()) {
                            errorMessageLiveData.postValue(data.status?.message)
                        } else {
                            errorMessageLiveData.postValue("There is some issue facing while uploading image. Please clear and upload agains")
                        }
                    }
                    is ResponseResult.Error -> {
                        // Only error code 2790 passes the server message through; every other
                        // code, including null, gets the generic text.
                        if (it.code != null && it.code == 2790) {
                            errorMessageLiveData.postValue(it.message)
                        } else {
                            errorMessageLiveData.postValue("There is some issue facing while uploading image. Please clear and upload agains")
                        }
                    }
                }
            }
        }
    }

    fun saveCafNumber(cafNumber: String) {
        companyAccountCOCPUseCase.setCafNumber(cafNumber)
    }

    /**
     * Posts only the successResponse part of the reply, not the whole response.
     */
    fun submitCA(caSubmitRequest: CASubmitRequest) {
        executeJob {
            val caSubmitResponse = companyAccountCocpRepo.submitCA(caSubmitRequest)
            handleApiResult(caSubmitResponse) {
                when (it) {
                    is ResponseResult.Success -> {
                        caSuccessLiveData.postValue(it.data.successResponse)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR,
                                it.message ?: it.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The request is forwarded as given, even when null.
     */
    fun sendPincodeRequest(request: PinCodeRequest?) {
        executeJob {
            val pinCodeCocpResponseBean = companyAccountCocpRepo.sendPincodeRequest(request)
            handleApiResult(pinCodeCocpResponseBean) {
                when (it) {
                    is ResponseResult.Success -> {
                        try {
                            // When hasPinCodes returns false nothing is posted and no error is
                            // shown, so observers get no event at all.
                            if (companyAccountCOCPUseCase.hasPinCodes(it.data)) {
                                pinCodeLiveData.postValue(it.data)
                            }
                        } catch (applicationException: COCPApplicationException) {
                            // A COCPApplicationException from hasPinCodes becomes a message on
                            // errorMessageLiveData rather than a pin code event.
                            errorMessageLiveData.postValue(applicationException.message)
                        }
                    }
                    is ResponseResult.Error -> {
                        errorMessageLiveData.postValue(it.message ?: it.error?.message)
                    }
                }
            }
        }
    }

    /**
     * Posts the reply unchanged to the holder returned by getB2bResponse.
     */
    fun fetchCAIdDetails(commonFetchRequestBean: CommonFetchRequest) {
        executeJob {
            val response = companyAccountCocpRepo.fetchCAPANDetails(commonFetchRequestBean)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        caIdDetailsLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR,
                                it.message ?: it.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    fun fetchCafGenerationRequest(cafGenerationRequest: COCPCafGenerationRequest) {
        executeJob {
            val response = companyAccountCocpRepo.fetchCafnumber(cafGenerationRequest)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        // The reply is posted first and then handed to the validator's
                        // storeCafNumber, so both observers and later calls on the validator
                        // receive it.
                        cafGenerationLiveData.postValue(it.data)
                        companyAccountCOCPUseCase.storeCafNumber(it.data)
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR,
                                it.message ?: it.error?.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The reply goes to the holder returned by getB2bResponseLiveData.
     */
    fun fetchCommonListData(commonFetchRequestBean: CommonFetchRequest) {
        executeJob {
            val response = companyAccountCocpRepo.fetchCommonListData(commonFetchRequestBean)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        b2bResponseLiveData.postValue(it.data)
                        // This is the only place caStatusLiveData is posted, and it always
                        // receives an empty string after a successful fetch.
                        caStatusLiveData.postValue("")
                    }
                    is ResponseResult.Error -> {
                        globalStateLiveData.postValue(
                            GlobalState(
                                State.ERROR,
                                it.message ?: it.error?.message
                            )
                        )
                    }
                }
            }
        }
    }
}
