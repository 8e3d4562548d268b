/*
 * Keeps the order details for a plan flow and runs repository calls, turning each result into
 * one-shot live events. Network calls run through executeJob and handleApiResult, which split a
 * ResponseResult into Success data for that call's own event and an error message for
 * errorLiveData or globalStateLiveData. Image uploads use a repository callback instead. A
 * successful upload marks the bean synced and records it in imageBeanMap, and also in imageListMap
 * when asked, keyed by imageType. The read-only order fields stay null until setOrderData runs.
 */
package unnamed

import com.zalmevex.cocp.data.model.COCPMyplanBean
import com.zalmevex.cocp.data.model.COCPPlanDetailResponseBean
import com.zalmevex.cocp.data.model.COCPPlanResponseBean
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean
import com.zalmevex.cocp.data.model.State
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.COCPPlanDetailRequest
import com.zalmevex.cocp.data.model.request.COCPPlanRequestBean
import com.zalmevex.cocp.data.model.request.DraftCocpRequestModel
import com.zalmevex.cocp.data.model.request.SimDeliveryRequest
import com.zalmevex.cocp.helper.COCPApplicationException

class OrderDetailsCocpViewModel(private val orderInfoCocpUseCase: OrderInfoCocpUseCase, cocpRepo: CocpApi) : BaseViewModel4() {

    /**
     * Every request below goes through this reference to the constructor's repository.
     */
    private val mCocpRepo = cocpRepo
    var myPlans: ArrayList<COCPMyplanBean>? = null
    var maxNumberSelected: String? = null
        private set
    var position: Int = 0
    var serviceUpdated: String? = null
        private set
    var device:String? = null
        private set
    var subPlan:String? = null
        private set
    var imageKeys: List<String> = ArrayList()
        set(bitmap) {
            field = bitmap
        }
    var imageIds: List<String> = ArrayList()
        set(bitmap) {
            field = bitmap
        }
    val planLiveData: SingleLiveEvent2<COCPPlanResponseBean> = SingleLiveEvent2()
    val planDetailLiveData: SingleLiveEvent2<COCPPlanDetailResponseBean> = SingleLiveEvent2()
    val simDeliveryLiveData: SingleLiveEvent2<SimDeliveryResponseBean> = SingleLiveEvent2()
    /**
     * Holds only the latest successful upload for each imageType, so a second upload of the same
     * type replaces the first.
     */
    val imageBeanMap: HashMap<String, CocpImageRequestBean> = HashMap()
    /**
     * Collects each successful upload whose toBeAddedInList was true, grouped by imageType.
     * Entries are only appended here and never removed.
     */
    val imageListMap: HashMap<String, ArrayList<CocpImageRequestBean>> = HashMap()
    val errorLiveData : SingleLiveEvent2<String> by lazy { SingleLiveEvent2() }
    val messageLiveData : SingleLiveEvent2<String> by lazy { SingleLiveEvent2() }
    /**
     * Public read side of the private, lazily built upload event.
     */
    val uploadPhotoLiveData: SingleLiveEvent3<UploadPhotoCocpModel?>
        get() = uploadLiveData
    private val uploadLiveData: SingleLiveEvent3<UploadPhotoCocpModel?> by lazy {
        SingleLiveEvent3()
    }

    /**
     * Replaces all five order fields together. Only myplans may be null.
     */
    fun setOrderData(myplans: ArrayList<COCPMyplanBean>?, maxNumberSelected: String, mServiceUpdated: String,device:String,subPlan:String) {
        myPlans = myplans

        this.maxNumberSelected = maxNumberSelected
        serviceUpdated = mServiceUpdated
        this.device = device
        this.subPlan = subPlan
    }

    fun getServiceUpdatedText(): String? {
        return serviceUpdated
    }




    /**
     * Despite its name, this submits the delivery request. Success data goes to
     * simDeliveryLiveData and failures go to errorLiveData.
     */
    fun getSimdelivery(simDeliveryRequest: SimDeliveryRequest) {
        executeJob {
            val result = mCocpRepo.submitSimDelivery(simDeliveryRequest)
            handleApiResult(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        simDeliveryLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> {
                        // Uses the result's own message first. If that is null it falls back to
                        // the wrapped error's message, which may also be null.
                        errorLiveData.postValue(it.message ?: it.error?.message)
                    }
                }
            }
        }
    }

    fun sendPlanRequest(cocpPlanRequestBean: COCPPlanRequestBean) {
        executeJob {
            val result = mCocpRepo.getPlans(cocpPlanRequestBean)
            handleApiResult(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        planLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> {
                        // Plan failures go to the shared global state as State.ERROR, not to
                        // errorLiveData.
                        globalStateLiveData.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                    }
                }

            }
        }
    }

    fun uploadImage(imageBean: CocpImageRequestBean, toBeAddedInList: Boolean) {
        // The outcome arrives later through onUploaded, not as a return value.
        mCocpRepo.uploadImage(imageBean.file, imageBean, object : PhotoUploader.UploadCallback {
            override fun onUploaded(model: UploadPhotoCocpModel?) {

                // A null model returns here, before the status check below.
                if (model == null) {
                    errorLiveData.postValue("Unable to upload image")
                    return
                }

                // Compares case-insensitively against three accepted codes. For example, "SUCCESS"
                // or "200" passes, while a null code fails because it equals none of them.
                if (!(model?.status?.code.equals("Success",true)
                        || model?.status?.code.equals("200",true)
                        || model?.status?.code.equals("image-success001",true))) {
                    // The server's message is never shown. It only decides which of the two fixed
                    // texts is posted.
                    if(!model?.status?.message.isNullOrBlank()){
                        errorLiveData.postValue("SERVER ERROR , Please Try Again")
                    }else
                        errorLiveData.postValue("Unable to upload images")

                    return
                }

                if (toBeAddedInList) {
                    // Two successful uploads of type "X" with the flag set leave a list of two
                    // beans under "X".
                    if (imageListMap[imageBean.imageType] != null) {
                        val imageList = imageListMap[imageBean.imageType] as ArrayList<CocpImageRequestBean>
                        imageList.add(imageBean)
                        // imageType must be non-null on this path, or the !! throws.
                        imageListMap.put(imageBean.imageType!!, imageList)
                    } else {
                        imageListMap.put(imageBean.imageType!!, ArrayList<CocpImageRequestBean>().apply {
                            add(imageBean)
                        })
                    }
                }

                // The bean is marked synced only after both failure checks have passed.
                imageBean.isSynced = true

                // This is recorded whether or not the bean was also added to imageListMap.
                imageBeanMap.put(imageBean.imageType!!, imageBean)
                uploadLiveData.postValue(model)

            }

        }, toBeAddedInList)
    }

    fun fetchPlanDetails(cocpPlanRequest: COCPPlanDetailRequest) {
        executeJob {
            val result = mCocpRepo.fetchPlanDetail(cocpPlanRequest)
            handleApiResult(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        planDetailLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> {

                        // This mirrors sendPlanRequest, so detail failures also go to global
                        // state.
                        globalStateLiveData.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                    }
                }

            }
        }
    }

    /**
     * Saves a draft, then passes the response through the use case's map before posting it on
     * simDeliveryLiveData.
     */
    fun getDraftData(draftdata: DraftCocpRequestModel) {
        executeJob {
            val result = mCocpRepo.saveDraftSimDelivery(draftdata)
            handleApiResult(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        try {
                            simDeliveryLiveData.postValue(orderInfoCocpUseCase.map(it.data))
                        } catch (e: COCPApplicationException) {
                            messageLiveData.postValue(e.message)
                        }
                    }
                    is ResponseResult.Error -> {
                        errorLiveData.postValue(it.message ?: it.error?.message)
                    }
                }

            }
        }
    }


}
