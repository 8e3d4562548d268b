/*
 * Submits KYC document lists, fetches document drafts and lists, and uploads document images
 * through two repositories, turning replies into UI models through kycUseCase. Each network call
 * runs inside executeJob and handleApiResult. A Success payload is cast to the expected bean type
 * and posted to a single-event LiveData, and an Error message goes to messageData through
 * postError. Image uploads work differently: they report through a callback and post to
 * uploadLiveData or errorLiveData. Images can also be cached in memory per image type before they
 * are uploaded.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.LiveData
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.KYCDocumentCOCPResponseBean
import com.zalmevex.cocp.data.model.KYCDocumentListResponse
import com.zalmevex.cocp.data.model.KYCDocumentListResponseBean
import com.zalmevex.cocp.data.model.PoiPoaDetailKYC
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SuccessResponseKYC
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.KYCCADocumentListRequest
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest
import com.zalmevex.cocp.helper.COCPApplicationException
import com.google.gson.Gson

class KYCDocumentCOCPViewModel(
    kycDocumentCocpRepo: KycDocumentCocpRepository,
    poiRepo: CocpRepository,
    private val kycUseCase: KycDocumentHelper
) : BaseViewModel4() {

    private val repository: KycDocumentCocpRepository = kycDocumentCocpRepo
    private val poiRepository: CocpRepository = poiRepo

    /**
     * Carries both API error messages and COCPApplicationException messages. Image upload failures
     * never reach it; they go to errorLiveData.
     */
    val messageData = SingleLiveEvent2<String?>()

    // Cached images grouped by image type
    private val imagesByType = HashMap<String,ArrayList<CocpImageRequestBean>>()

    /**
     * Built on first access, either when the UI first observes it or when the first upload result
     * is posted.
     */
    private val uploadLiveData by lazy { SingleLiveEvent2<UploadPhotoCocpModel?>() }
    private val errorLiveData by lazy { SingleLiveEvent2<String?>() }
    private val successLiveData = SingleLiveEvent2<SuccessResponseKYC>()
    private val documentListLiveData = SingleLiveEvent2<KYCDocumentListResponse>()

    /**
     * On success the payload must be a KYCDocumentListResponseBean. Only a
     * COCPApplicationException thrown while extracting it is turned into a message.
     */
    fun submitDocumentList(kycType: String?,kycCode: String?, list: List<PoiPoaDetailKYC>?,source: String?,sourceId:String?,channel: String?) {
        val request = KYCCADocumentListRequest(list,kycType,kycCode,source,sourceId,channel)

        executeJob {
            repository.submitDocumentList(request).handleApiResult {
                when{
                    it is ResponseResult.Success -> {
                        try {
                            Log.d("this","Document list response received")
                            documentListLiveData?.postValue(kycUseCase.extractDocumentListResponse(it.data as KYCDocumentListResponseBean))
                        } catch (ex: COCPApplicationException) {
                            postError(ex.message)
                        }
                    }
                    it is ResponseResult.Error -> {
                        postError(it.message)
                    }
                }
            }
        }
    }
    fun uploadImage(
        imageBean: CocpImageRequestBean,
        cache: Boolean,
        kycDetails: PoiPoaDetailKYC,
        kycId: String?
    ) {
        if (cache) {
            // Images of the same type build up in one list, and a repeated bean is added again. A
            // null imageType reaches the else branch and throws at the !!.
            if (imagesByType[imageBean.imageType] != null) {
                val list = imagesByType[imageBean.imageType]!!
                list.add(imageBean)
                imagesByType[imageBean.imageType!!] = list
            } else {
                val list = ArrayList<CocpImageRequestBean>()
                list.add(imageBean)
                imagesByType[imageBean.imageType!!] = list
            }
        }
        // The upload runs whether or not the image was cached, and the same cache flag is passed
        // on to uploadPhoto.
        poiRepository.uploadPhoto(
            imageBean.file,
            imageBean,
            object : PhotoUploader.UploadCallback {
                override fun onUploaded(model: UploadPhotoCocpModel?) {
                    if (model == null) {
                        errorLiveData.postValue("Unable to upload images")
                        return
                    }
                    // Any of three status codes counts as success, compared without case, such as
                    // "success" or "200". A null code fails all three checks and falls through to
                    // the error branch.
                    if (model?.status?.code.equals("Success", ignoreCase = true) ||
                        model?.status?.code.equals("200", ignoreCase = true) ||
                        model?.status?.code.equals("image-success001", ignoreCase = true)
                    ) {
                        // The bean is marked synced and its details are recorded before
                        // uploadLiveData fires, so observers already see the updated state.
                        imageBean.synced = true
                        kycUseCase.addImageDetails(
                            kycDetails,
                            kycId,
                            imageBean.imageType,
                            imageBean.anchor
                        )
                        uploadLiveData.postValue(model)
                    } else {
                        // Even when the server sends a message, the user sees a fixed text rather
                        // than that message.
                        if (CocpDataHolder.isNotBlank(model?.status?.message)) {
                            errorLiveData.postValue("SERVER ERROR , Please Try Again")
                        } else {
                            errorLiveData.postValue("Unable to upload images")
                        }
                    }
                }
            },
            cache
        )

    }

    /**
     * Follows the same pattern as submitDocumentList, but posts the extracted result to
     * successLiveData.
     */
    fun fetchDocumentDraftRequest(kycDocumentCOCPRequest: KYCDocumentCOCPRequest) {
        executeJob {
            repository.fetchDocumentDraftRequest(kycDocumentCOCPRequest)
                .handleApiResult {
                    when{
                        it is ResponseResult.Success -> {
                            try {
                                successLiveData?.postValue(kycUseCase.extractSuccessResponse(it.data as KYCDocumentCOCPResponseBean))
                            } catch (ex: COCPApplicationException) {
                                postError(ex.message)
                            }

                        }
                        it is ResponseResult.Error -> {
                            postError(it.message)
                        }
                    }
                }
        }
    }

    /**
     * Shares successLiveData with fetchDocumentDraftRequest, so an observer cannot tell which call
     * produced a value. Unlike the other two calls, there is no try around the extraction here.
     */
    fun fetchDocumentList(documentType: String?,customerNumber: String?) {
        val request = KYCDocumentCOCPRequest(documentType,customerNumber)

        executeJob {
            repository.fetchDocumentList(request).handleApiResult {
                when{
                    it is ResponseResult.Success -> {
                       successLiveData?.postValue(kycUseCase.extractSuccessResponse(it.data as KYCDocumentCOCPResponseBean))
                    }
                    it is ResponseResult.Error -> {
                        postError(it.message)
                    }
                }
            }
        }
    }


    fun getKycUseCase(): KycDocumentHelper {
        return kycUseCase
    }

    fun getSuccessLiveData(): SingleLiveEvent2<SuccessResponseKYC> {
        return successLiveData
    }

    fun getDocumentListLiveData(): SingleLiveEvent2<KYCDocumentListResponse> {
        return documentListLiveData
    }

    /**
     * The JvmName gives this private accessor its own JVM name, so it cannot collide with a getter
     * generated for the delegated property.
     */
    @JvmName("errorLiveDataOf")
    private fun getErrorLiveData(): SingleLiveEvent2<String?> = errorLiveData

    @JvmName("uploadLiveDataOf")
    private fun getUploadLiveData(): SingleLiveEvent2<UploadPhotoCocpModel?> = uploadLiveData

    /**
     * Exposes the event only as read-only LiveData, so callers can observe it but cannot post to
     * it.
     */
    fun observeUpload(): LiveData<UploadPhotoCocpModel?> = getUploadLiveData()

    fun observeError(): LiveData<String?> = getErrorLiveData()

    /**
     * Uses postValue, so it can be called from the background work started by executeJob.
     */
    fun postError(message: String?) {
        messageData.postValue(message)
    }
}
