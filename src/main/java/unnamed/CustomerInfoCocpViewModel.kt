/*
 * Holds the state of a multi-step customer-info flow and runs its network calls through cocpRepo.
 * Most request methods wrap the repository call in executeJob and pass the result to
 * handleApiResult. On success they post the data to one LiveData field; on error they send the
 * message either to globalState or to a message LiveData. The bulk response is kept in
 * fetchBulkResponse: three fetch paths replace it, setCafNumber and CAF generation patch it, and
 * the many getters read it, so those getters return null until a fetch succeeds or
 * setFetchBulkResponse is called. Address, signatory, count and selection values set by screens
 * are plain fields read back through getters.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.zalmevex.cocp.data.model.B2BCommonResponse
import com.zalmevex.cocp.data.model.BillingDetailsResponseBean
import com.zalmevex.cocp.data.model.BillingSuccessResponse
import com.zalmevex.cocp.data.model.CABAAllowedResponseBean
import com.zalmevex.cocp.data.model.COCPCafGenerationResponseBean
import com.zalmevex.cocp.data.model.COCPRepushResponseBean
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.CustomerInfoResponse
import com.zalmevex.cocp.data.model.FeedbackSaveResponse
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.IPinCodeResponseBean
import com.zalmevex.cocp.data.model.KonnectPrebookResponse
import com.zalmevex.cocp.data.model.MasterLOVCocpResponseBean
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SendEmailResponseBean
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.data.model.State
import com.zalmevex.cocp.data.model.UpdateCustomerInfoResponse
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.BillingAccountFromLeadIDCOCPRequest
import com.zalmevex.cocp.data.model.request.BillingAccountListResponseBean
import com.zalmevex.cocp.data.model.request.COCPCafGenerationRequest
import com.zalmevex.cocp.data.model.request.CommonFetchRequest
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest
import com.zalmevex.cocp.data.model.request.DataItemUpload
import com.zalmevex.cocp.data.model.request.FeedbackRequest
import com.zalmevex.cocp.data.model.request.KonnectPrebookRequest
import com.zalmevex.cocp.data.model.request.MasterLovCocpRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.data.model.request.SendEmailRequest
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Every network call below goes to cocpRepo, while executeJob, handleApiResult and globalState
 * come from BaseViewModel4.
 */
class CustomerInfoCocpViewModel(
    private val customerInfoUseCase: CustomerInfoUseCase,
    private val cocpRepo: CocpApi
) : BaseViewModel4() {
    private val lazyStringLiveData = lazy { ObservableLiveData<String>() }
    /**
     * Shared by fetchBillAccountDetailsData, fetchBulkData and fetchRepushBulkData, so an observer
     * gets the same type whichever of them ran and cannot tell them apart by value.
     */
    private val fetchBulkLiveData = ObservableLiveData<FetchBulkIdResponseBean>()
    private val billingAccountLiveData = ObservableLiveData<BillingAccountListResponseBean>()
    private val cafGenerationLiveData = ObservableLiveData<COCPCafGenerationResponseBean>()
    private val errorMessageLiveData = SingleLiveEvent3<String>()
    private val billingDetailsLiveData = ObservableLiveData<BillingDetailsResponseBean>()
    private val sendEmailLiveData = SingleLiveEvent3<SendEmailResponseBean>()
    private val masterLovLiveData = SingleLiveEvent3<MasterLOVCocpResponseBean>()
    private val feedbackLiveData = SingleLiveEvent3<FeedbackSaveResponse>()
    private val konnectPrebookLiveData = SingleLiveEvent3<KonnectPrebookResponse>()
    private val updateInfoLiveData = SingleLiveEvent3<UpdateCustomerInfoResponse>()
    private val customerInfoLiveData = SingleLiveEvent3<CustomerInfoResponse>()
    private val pinCodeLiveData = ObservableLiveData<PinCodeCocpResponseBean>()
    private val cabaLiveData = ObservableLiveData<CABAAllowedResponseBean>()
    /**
     * Created on first use; uploadImage posts here only successful, non-watermarked uploads, after
     * swapping in the returned secured URL as the path.
     */
    private val imageLiveData = lazy { SingleLiveEvent3<CocpImageRequestBean>() }
    private val pinCodeMessageLiveData = SingleLiveEvent3<PinCodeCocpResponseBean>()
    /**
     * Created on first use; receives error text from the calls that report to the user directly
     * instead of through globalState, plus the fixed upload failure texts.
     */
    private val primaryMessageLiveData = lazy { SingleLiveEvent3<String>() }
    /**
     * Only sendPincodeRequest posts here, so its lookup errors reach a different observer than the
     * primary messages.
     */
    private val secondaryMessageLiveData = lazy { SingleLiveEvent3<String>() }
    private val b2bLiveData = SingleLiveEvent3<B2BCommonResponse>()

    private val imageRequests = hashMapOf<String, CocpImageRequestBean>()
    private val imageRequestLists = hashMapOf<String, ArrayList<CocpImageRequestBean>>()

    /**
     * Keyed by the name passed to putFragment; a second fragment put under an existing name
     * replaces the first.
     */
    private var fragmentMap = hashMapOf<String, Fragment>()

    fun getBillingDetailsLiveData(): LiveData<BillingDetailsResponseBean> = billingDetailsLiveData
    /**
     * Stays 0 until setSelectedIndex is called; any Int is stored as given.
     */
    private var selectedIndex: Int = 0
    /**
     * Replaced by fetchBillAccountDetailsData, fetchBulkData, fetchRepushBulkData and
     * setFetchBulkResponse, whichever stores last; partly patched by fetchCafGenerationRequest and
     * setCafNumber.
     */
    private var fetchBulkResponse: FetchBulkIdResponseBean? = null

    private var companyDetails: CompanyDetails? = null
    private var billingAddress: AddressBean? = null
    private var localAddress: AddressBean? = null
    private var companyAddress: AddressBean? = null
    private var secondaryAddress: AddressBean? = null
    private var signatoryDetails: SignatoryDetails? = null
    private var secondarySignatory: SignatoryDetails? = null
    private var countMap: HashMap<String, HashMap<String, Int>>? = null
    private var flatCountMap: Map<String, Int>? = null
    private var selectedCafNumber: String? = null
    private var selectedBillAccountId: String? = null
    private var bulkId: String? = null
    private var billingSuccess: BillingSuccessResponse? = null
    private var connectionDetails: HashMap<String, SoftBlockAPIDetails>? = null
    private var extraParams: HashMap<String, String>? = null
    private var addressFlag = false
    private var customerAddress: AddressBean? = null
    private var dataItems: List<DataItemUpload>? = null
    private var sendEmailResponse: SendEmailResponseBean? = null
    /**
     * These fetch-response getters follow the safe-call chain, so each returns null when no
     * response is stored or its successResponse is null.
     */
    fun getAgentLoadedBulk() =fetchBulkResponse?.successResponse?.agentLoadedBulk
    fun getValidatedCount() =fetchBulkResponse?.successResponse?.validatedCount
    fun getTypeOfCustomer() =fetchBulkResponse?.successResponse?.typeOfCustomer
    fun getCircleCode() =fetchBulkResponse?.successResponse?.circleCode
    fun getBulkRequestId() =fetchBulkResponse?.successResponse?.bulkRequestId
    fun getNewServicesOpted() =fetchBulkResponse?.successResponse?.newServicesOpted
    fun getCafNumber() =fetchBulkResponse?.successResponse?.cafNumber
    fun isMcaVerified() =fetchBulkResponse?.successResponse?.isMcaVerified
    fun isPinCodeApiEnable() =fetchBulkResponse?.successResponse?.isPinCodeApiEnable
    fun getSignatoryDetails() =signatoryDetails
    fun getMcaRequestId() =fetchBulkResponse?.successResponse?.mcaRequestId
    fun getMcaTimeStamp() =fetchBulkResponse?.successResponse?.mcaTimeStamp

    /**
     * The size is a nullable Int turned to text, so with no stored response or no msisdnDetails
     * the result is the four-letter text null; three entries give "3".
     */
    fun getMsisdnCount(): String = fetchBulkResponse?.successResponse?.msisdnDetails?.size.toString()

    /**
     * Returns the stored object itself, so changes made later through setCafNumber or CAF
     * generation show up in it.
     */
    fun getFetchBulkResponse() = fetchBulkResponse
    fun getCompanyDetails() = companyDetails
    fun getBillingAddress() = billingAddress
    fun getLocalAddress() = localAddress
    fun getCompanyAddress() = companyAddress
    fun getSecondaryAddress() = secondaryAddress
    fun getSecondarySignatory() = secondarySignatory
    fun getCountMap() = countMap
    fun getFlatCountMap() = flatCountMap
    fun getSelectedCafNumber() = selectedCafNumber
    fun getSelectedBillAccountId() = selectedBillAccountId
    fun getBillingSuccess() = billingSuccess
    fun getConnectionDetails() = connectionDetails
    fun getExtraParams() = extraParams
    fun getAddressFlag() = addressFlag
    fun getCustomerAddress() = customerAddress
    fun getSelectedIndex() = selectedIndex

    fun getFetchBulkLiveData(): LiveData<FetchBulkIdResponseBean> = fetchBulkLiveData
    fun getBillingAccountLiveData(): LiveData<BillingAccountListResponseBean> = billingAccountLiveData
    fun getCafGenerationLiveData(): LiveData<COCPCafGenerationResponseBean> = cafGenerationLiveData
    fun getCabaLiveData(): LiveData<CABAAllowedResponseBean> = cabaLiveData
    /**
     * Reading value here creates the lazy event on the first call, and later calls get that same
     * instance.
     */
    fun getImageLiveData(): LiveData<CocpImageRequestBean> = imageLiveData.value
    fun getPrimaryMessageLiveData(): LiveData<String> = primaryMessageLiveData.value
    fun getSecondaryMessageLiveData(): LiveData<String> = secondaryMessageLiveData.value
    fun getKonnectPrebookLiveData(): LiveData<KonnectPrebookResponse> = konnectPrebookLiveData
    fun getErrorMessageLiveData(): SingleLiveEvent3<String> = errorMessageLiveData
    fun getB2bLiveData(): SingleLiveEvent3<B2BCommonResponse> = b2bLiveData
    fun getCustomerInfoLiveData(): SingleLiveEvent3<CustomerInfoResponse> = customerInfoLiveData
    fun getUpdateInfoLiveData(): SingleLiveEvent3<UpdateCustomerInfoResponse> = updateInfoLiveData
    fun getMasterLovLiveData(): SingleLiveEvent3<MasterLOVCocpResponseBean> = masterLovLiveData
    fun getPinCodeMessageLiveData(): SingleLiveEvent3<PinCodeCocpResponseBean> = pinCodeMessageLiveData
    fun getSendEmailLiveData(): SingleLiveEvent3<SendEmailResponseBean> = sendEmailLiveData

    /**
     * Overwrites all nine address and count fields in one call, so a caller must pass every value
     * again even when only one changed.
     */
    fun setAddressData(addressBillingData: AddressBean,
                       addressLocalData: AddressBean,
                       addressCompanyBean: AddressBean,
                       addressSecondaryBean: AddressBean?,
                       addressCompanyData: CompanyDetails,
                       countMap:HashMap<String,HashMap<String,Int>>?,
                       flatCountMap: Map<String, Int>?,
                       addressFlag:Boolean,
                       extraParams: HashMap<String,String>?
    ) {
        this.billingAddress=addressBillingData
        this.localAddress=addressLocalData
        this.companyAddress=addressCompanyBean
        // The secondary address may be null and then clears any earlier one.
        this.secondaryAddress=addressSecondaryBean
        this.companyDetails=addressCompanyData
        this.countMap=countMap
        this.flatCountMap=flatCountMap
        this.addressFlag=addressFlag
        this.extraParams=extraParams

    }


    /**
     * On success, CocpDataHolder is filled before masterLovLiveData is posted, so an observer
     * reacting to the post can already read the LOVs and nationalities.
     */
    fun getFetchLOV() {
        val lovRequest = MasterLovCocpRequest("9999999999")
        executeJob {
            val response = cocpRepo.fetchMasterLov(lovRequest)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        CocpDataHolder.setLovs(it.data?.successResponse?.siebelMasterLOvs)
                        // Nationalities from all countries are merged into one list; two countries
                        // with 2 and 3 nationalities give 5, and a null country map passes null.
                        CocpDataHolder.setNationalities(it.data?.successResponse?.countryDetailsMap?.values?.flatMap { c -> c.nationalities })
                        masterLovLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> globalState.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                }
            }
        }
    }


    /**
     * The CAF number is sent as konnectId; failures go to the primary message, not globalState.
     */
    fun getKonnectPrebook(cafNumber: String?, journey: String?) {
        val request = KonnectPrebookRequest(
            journey = journey, konnectId = cafNumber
        )

        executeJob {
            val response = cocpRepo.prebookKonnect(request)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> konnectPrebookLiveData.postValue(it.data)
                    is ResponseResult.Error -> primaryMessageLiveData.value.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Builds the JSON body from a map with Gson and sends it as text/plain; with a null cafNumber
     * the body holds only billAccountId and journey.
     */
    fun fetchBillAccountDetailsData(billAccountId:String,cafNumber: String?, journey: String?) {
        val jsonObject: MutableMap<String, Any?> = HashMap()
        jsonObject["billAccountId"] = billAccountId
        // A null cafNumber or journey is left out of the body.
        jsonObject["cafNumber"] = cafNumber
        jsonObject["journey"] = journey

        val req = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            Gson().toJson(jsonObject)
        )
        executeJob {
            val response = cocpRepo.fetchBulkId(req)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        // The field is set before posting, so getters called by an observer
                        // already return the new response.
                        fetchBulkResponse=it.data
                        fetchBulkLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> globalState.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * The bill account id travels in the request's taskId field, alongside the lead id.
     */
    fun fetchBillAccountFromLeadID(leadId: String?, billAccountId: String?) {
        val billAccountFromLeadIDCOCPRequest = BillingAccountFromLeadIDCOCPRequest(
            taskId = billAccountId,
            leadId = leadId
        )
        executeJob {
            val response = cocpRepo.fetchBillingDetails(billAccountFromLeadIDCOCPRequest)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> billingDetailsLiveData.postValue(it.data)
                    is ResponseResult.Error -> globalState.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * On success the new CAF number is copied into the stored fetch response, so getCafNumber
     * reflects it; with no stored response only the LiveData post happens.
     */
    fun fetchCafGenerationRequest(cafGenerationRequest: COCPCafGenerationRequest) {
        executeJob {
            val response = cocpRepo.generateCaf(cafGenerationRequest)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        fetchBulkResponse?.successResponse?.cafNumber = it.data.successResponse?.cafNumber
                        cafGenerationLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> primaryMessageLiveData.value.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }



    /**
     * Same flow as fetchBillAccountDetailsData, but the body holds only bulkRequestId and a
     * different endpoint is used; the result replaces the stored fetch response.
     */
    fun fetchBulkData(bulkId:String) {
        val jsonObject: MutableMap<String, Any?> = HashMap()
        jsonObject["bulkRequestId"] = bulkId

        val req = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            Gson().toJson(jsonObject)
        )
        executeJob {
            val response = cocpRepo.fetchBulkIdFromFile(req)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        fetchBulkResponse=it.data
                        fetchBulkLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> globalState.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                }
            }
        }
    }
    /**
     * Success goes to b2bLiveData; errors go to globalState.
     */
    fun fetchCommonListData(commonFetchRequestBean: CommonFetchRequest) {
        executeJob {
            val response = cocpRepo.fetchCommonData(commonFetchRequestBean)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> b2bLiveData.postValue(it.data)
                    is ResponseResult.Error -> globalState.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                }
            }
        }
    }



    /**
     * Uses the same pin-code endpoint as sendPincodeRequest, but delivers to
     * pinCodeMessageLiveData instead of a callback and reports errors as primary messages.
     */
    fun getAddressRequest(request: PinCodeRequest?) {
        executeJob {
            val response = cocpRepo.fetchPinCode(request)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> pinCodeMessageLiveData.postValue(it.data)
                    is ResponseResult.Error -> primaryMessageLiveData.value.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }


    /**
     * Returns the live map, not a copy, so callers that change it change this view model's map.
     */
    fun getFragmentMap(): HashMap<String, Fragment> {
        return fragmentMap
    }

    fun putFragment(fargment: Fragment, name: String) {
        fragmentMap.put(name, fargment)
    }

    /**
     * Results reach the caller's callback rather than a LiveData, so each call can have its own
     * receiver; errors go to the secondary message.
     */
    fun sendPincodeRequest(request: PinCodeRequest?, addressType:String?, onPinCodeResponse: IPinCodeResponseBean) {
        executeJob {
            val response = cocpRepo.fetchPinCode(request)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        // Tags the response with the requested address type, so one callback
                        // serving several addresses can tell which lookup answered.
                        it.data.addressType =addressType
                        onPinCodeResponse.setPinCodeResponseBean(it.data)
                    }
                    is ResponseResult.Error -> secondaryMessageLiveData.value.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Runs through the uploader's callback rather than executeJob; isSecondary is passed through
     * to cocpRepo.uploadImage unchanged.
     */
    fun uploadImage(
        imageBean:CocpImageRequestBean,
        isSecondary:Boolean
    ) {
        cocpRepo.uploadImage(imageBean.file,imageBean,object :PhotoUploader.UploadCallback{
            override fun onUploaded(response: UploadPhotoCocpModel?) {
                // A null response returns here, before the status checks below.
                if(response == null){
                    primaryMessageLiveData.value.postValue("Unable to upload image")
                    return
                }
                // Any of three status codes counts as success, compared without case; a null code
                // matches none of them.
                if (response?.status?.code.equals("Success", ignoreCase = true)
                    || response?.status?.code.equals(
                        "200",
                        ignoreCase = true
                    )
                    || response?.status?.code.equals("image-success001", ignoreCase = true)
                ) {
                    // Marked synced even for watermarked images, which are then neither given a
                    // new path nor posted.
                    imageBean.synced=true
                    // Watermarked images keep their path and are not re-posted
                    if(imageBean.isWaterMarkImageSynch != true){
                        imageBean.path=response?.result?.securedImageUrl
                        imageLiveData.value.postValue(imageBean)
                    }
                } else if (!response?.status?.message.isNullOrBlank()) {
                    // A non-blank server message selects this fixed text; the server's own wording
                    // is not shown.
                    primaryMessageLiveData.value.postValue("SERVER ERROR , Please Try Again")
                } else {
                    primaryMessageLiveData.value.postValue("Unable to upload images")
                }
            }
        },isSecondary)
    }

    /**
     * Sends only the CAF number; the repush answer is converted so observers of fetchBulkLiveData
     * handle it like a normal fetch.
     */
    fun fetchRepushBulkData(cafNumber: String?) {
        val jsonObject: MutableMap<String, Any?> = HashMap()
        jsonObject["cafNumber"] = cafNumber

        val req = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            Gson().toJson(jsonObject)
        )
        executeJob {
            val response = cocpRepo.repush(req)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        val fetchBulkResponse=toFetchBulkResponse(it.data)
                        // The local val shadows the field of the same name, so the qualified this
                        // is needed to store into the field.
                        this@CustomerInfoCocpViewModel.fetchBulkResponse=fetchBulkResponse
                        fetchBulkLiveData.postValue(fetchBulkResponse)
                    }
                    is ResponseResult.Error -> globalState.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * Copies the repush envelope and, when present, its success data into a
     * FetchBulkIdResponseBean.
     */
    fun toFetchBulkResponse(data: COCPRepushResponseBean): FetchBulkIdResponseBean {

        var resultBean: FetchBulkIdResponseBean?=null
        data.successResponse?.let {
            // The constructor is positional, so the order of these arguments must follow
            // FetchResponse's parameter order; signatories are regrouped into lists, and the false
            // and empty-string positions take constants instead of repush data.
            resultBean= FetchBulkIdResponseBean(status = data.status,
                hashCode = data.hashCode,
                signature = data.signature,
                errorResponse = data.errorResponse,
                httpStatusCode = data.httpStatusCode,
                successResponse = FetchBulkIdResponseBean.FetchResponse(it.poiPoaDetails,
                    it.simDeliveryContactName,
                    it.simDeliveryContactMobileNumber,
                    it.companyDetails,
                    it.addressDetails,
                    groupSignatories(it.signatoryDetails),
                    it.msisdnDetails,
                    it.posDetails,
                    it.newServicesOpted,
                    it.cafNumber,
                    it.validatedCount,
                    it.typeOfCustomer,
                    it.circleCode,
                    it.agentLoadedBulk,
                    it.bulkRequestId,
                    it.billPlanCount,
                    it.connectionTypeCount,
                    false,
                    "",
                    it.isFetchBulkUpload,
                    it.isSamePOA,
                    it.isSameSignPOA,
                    it.imagesDetails,
                    it.operatorDetails,
                    "",
                    it.airtelConnectionCount,
                    it.segment,
                    it.productType,
                    it.isSegmentPopUpDisable,
                    it.segmentMsisdnCount,
                    it.isOutStation,
                    it.isGstWaiverCheck,
                    it.mcaRequestId,
                    it.mcaTimeStamp,
                    it.isMcaVerified,
                    it.isPinCodeApiEnable)
            )
        }?: run{
            // run is inline, so this return leaves toFetchBulkResponse with a bean whose
            // successResponse is null when the repush had none.
            return FetchBulkIdResponseBean(status = data.status,
                hashCode = data.hashCode,
                signature = data.signature,
                errorResponse = data.errorResponse,
                httpStatusCode = data.httpStatusCode,
                successResponse = null
            )
        }
        // Reached only after the let block ran, which assigned resultBean, so the assertion holds.
        return resultBean!!
    }

    fun getDataItems(): List<DataItemUpload>? {
        return dataItems
    }

    /**
     * Success posts to feedbackLiveData, read through getFeedbackLiveData; errors go to the
     * primary message.
     */
    fun saveFeedback(feedbackRequest: FeedbackRequest) {
        executeJob {
            val response = cocpRepo.saveFeedback(feedbackRequest)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> feedbackLiveData.postValue(it.data)
                    is ResponseResult.Error -> primaryMessageLiveData.value.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    fun getFeedbackLiveData(): LiveData<FeedbackSaveResponse> = feedbackLiveData

    /**
     * Success goes to updateInfoLiveData; errors go to the primary message.
     */
    fun updateCustomerInfoProfile(customerInfoDetail: CustomerInfoRequest) {
        executeJob {
            val response = cocpRepo.updateCustomerInfo(customerInfoDetail)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> updateInfoLiveData.postValue(it.data)
                    is ResponseResult.Error -> primaryMessageLiveData.value.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * The response is also kept in sendEmailResponse; errors go to globalState.
     */
    fun sendEmail(sendEmailRequest: SendEmailRequest) {
        executeJob {
            val response = cocpRepo.sendEmail(sendEmailRequest)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> {
                        sendEmailResponse=it.data
                        sendEmailLiveData.postValue(sendEmailResponse)
                    }
                    is ResponseResult.Error -> globalState.postValue(GlobalState(State.ERROR, it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * Wraps each signatory in a one-element list under its original key; keys A and B give A to
     * [a] and B to [b], and an empty map gives an empty map.
     */
    fun groupSignatories(signatoryDatalist:HashMap<String, SignatoryDetails>): HashMap<String, ArrayList<SignatoryDetails>> {
        // The serialized form is not used
        Gson().toJson(signatoryDatalist)

        val signatoryList=HashMap<String, ArrayList<SignatoryDetails>>()

        // The entries are first turned into pairs, so first is the key and second the signatory.
        signatoryDatalist.entries.map{ (k, v) -> k to v }.forEach {entry-> val arrayList=ArrayList<SignatoryDetails>()
            arrayList.add(entry.second)
            signatoryList.put(entry.first,arrayList)
        }

        return signatoryList
    }

    /**
     * Calls the fetchCustomerInfo endpoint and posts success to customerInfoLiveData; errors go to
     * the primary message.
     */
    fun customerInfoSubmit(customerInfoRequest: CustomerInfoRequest) {
        executeJob {
            val response = cocpRepo.fetchCustomerInfo(customerInfoRequest)
            handleApiResult(response) {
                when (it) {
                    is ResponseResult.Success -> customerInfoLiveData.postValue(it.data)
                    is ResponseResult.Error -> primaryMessageLiveData.value.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    fun setSignatoryDetails(signatoryDetails: SignatoryDetails?) {
        this.signatoryDetails = signatoryDetails
    }

    fun setSecondarySignatory(signatoryDetails: SignatoryDetails?) {
        this.secondarySignatory = signatoryDetails
    }


    fun setSelectedCafNumber(cafNumber: String?) {
        this.selectedCafNumber = cafNumber
    }

    /**
     * Writes into the stored fetch response, so it does nothing when no response is stored;
     * selectedCafNumber is a separate field set by setSelectedCafNumber.
     */
    fun setCafNumber(cafNumber: String?) {
        this.fetchBulkResponse?.successResponse?.cafNumber=cafNumber
    }

    fun setSelectedBillAccountId(billAccountId: String?) {
        this.selectedBillAccountId = billAccountId
    }

    fun setConnectionDetails(connectionDetails:HashMap<String, SoftBlockAPIDetails>) {
        this.connectionDetails = connectionDetails
    }

    fun setCustomerAddress(addressBean: AddressBean) {
        customerAddress = addressBean
    }

    fun setBulkId(bulkId: String?) {
        this.bulkId = bulkId
    }

    fun setBillingSuccess(msisdnDetails: BillingSuccessResponse) {
        billingSuccess = msisdnDetails
    }

    fun setDataItems(response:List<DataItemUpload>?) {
        dataItems =response
    }

    /**
     * Passing null clears the response, and every fetch-response getter then returns null.
     */
    fun setFetchBulkResponse(response:FetchBulkIdResponseBean?) {
        fetchBulkResponse =response
    }
    fun setSelectedIndex(index:Int) {
        selectedIndex =index
    }

}
