/*
 * Holds the state for a company-premises flow: contact and consent values captured by
 * setContactDetails, images uploaded through the POI repository, and the results of the premises,
 * bulk-premises, annexure and order-submission calls. Each network method runs its repository call
 * inside executeJob and passes the ResponseResult to handleApiResult. It then posts either the
 * data or an ERROR GlobalState to a private store, which the UI reads only through a matching
 * read-only LiveData getter. Image uploads use a callback instead and record each accepted image
 * in imageBeans and, optionally, imageBeanLists; allPremisesImagesSynced then checks those lists.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.CompanyAppPremisesResponseBean
import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.CompanyPremisesBulkResponseBean
import com.zalmevex.cocp.data.model.CompanyPremisesResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.data.model.State
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.APKDetailsRequest
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.CompanyPremisesBulkRequest
import com.zalmevex.cocp.data.model.request.CompanyPremisesOrderRequest
import com.zalmevex.cocp.data.model.request.CompanyPremisesRequest
import com.zalmevex.cocp.data.model.request.CompanyPremisesSaveRequest
import com.zalmevex.cocp.data.model.request.CustomerPosConsentRequest
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest

/**
 * Three repositories split the work: cocpCompanyPremisesCocpRepo serves the premises, bulk and
 * annexure calls, poiRepo handles photo uploads, and declarationCocpRepo receives the final order
 * submission.
 */
class CompanyPremisesViewModel(
    private var cocpCompanyPremisesCocpRepo: CompanyPremisesRepository,
    private val poiRepo: CocpRepository,
    private var declarationCocpRepo: DeclarationCocpRepo
) : BaseViewModel4() {
    /**
     * Every store is created lazily, on first access from either this class or its public getter,
     * so observers and posting code always share one instance.
     */
    private val appPremisesStore by lazy {
        ObservableLiveData<CompanyAppPremisesResponseBean>()
    }

    private val bulkResponseStore by lazy {
        ObservableLiveData<CompanyPremisesBulkResponseBean>()
    }

    /**
     * Has the same type as appPremisesStore but is fed only by sendCompanyAnnexureEmail, so
     * observers of one result never receive the other.
     */
    private val appPremisesResponseStore by lazy {
        ObservableLiveData<CompanyAppPremisesResponseBean>()
    }
    /**
     * These are protected rather than private, so subclasses can post to them too; the fetch
     * methods send their errors to the primary store and the annexure call sends its errors to the
     * secondary store.
     */
    protected val primaryGlobalStore by lazy { ObservableLiveData<GlobalState>() }
    protected val secondaryGlobalStore by lazy { ObservableLiveData<GlobalState>() }
    private val stringStore by lazy { SingleLiveEvent3<String>() }
    private val companyPremisesStore by lazy { ObservableLiveData<CompanyPremisesResponseBean>() }
    private val uploadPhotoStore by lazy { SingleLiveEvent3<UploadPhotoCocpModel>() }


    /**
     * Maps an image type to the most recent successfully uploaded bean of that type; a later
     * success for the same type replaces the earlier entry.
     */
    val imageBeans = HashMap<String, CocpImageRequestBean>()
    /**
     * Accumulates every bean of a type that was uploaded with addToList set, in upload order.
     */
    val imageBeanLists = HashMap<String, ArrayList<CocpImageRequestBean>>()


    /**
     * Returns false when no "premises_image" list exists or the list is empty, and true only if
     * every bean's isSynced is true; a null counts as unsynced, so [true, null] gives false.
     */
    fun allPremisesImagesSynced(): Boolean {
        val list = imageBeanLists["premises_image"] ?: return false
        return list.isNotEmpty() && list.all {
            it.isSynced ?: false
        }
    }


    // Shared data
    var consentGiven: Boolean? = false
        /**
         * The public getters are read-only, so setContactDetails is the only way to change these
         * values from outside.
         */
        private set
    var posConsent: Boolean? = false
        private set
    var declarationAccepted: Boolean? = false
        private set
    var termsAccepted: Boolean? = false
        private set
    var name: String = ""
        private set
    var designation: String = ""
        private set
    var mobile: String = ""
        private set
    var alternateMobile: String? = ""
        private set
    var companyId: String? = ""
        private set
    var remarks: String? = ""
        private set
    var emailAddress: String? = ""
        private set
    var secondaryAddress: String? = ""
        private set
    var primaryAddress: String? = ""
        private set
    var pincode: String? = ""
        private set
    var reason: String = ""
        private set
    /**
     * Kept private with no getter; it is written only by setContactDetails.
     */
    private var interactionId: String = ""

    val companyPremisesLiveData: LiveData<CompanyPremisesResponseBean>
        get() = companyPremisesStore
    val appPremisesLiveData: LiveData<CompanyAppPremisesResponseBean>
        get() = appPremisesStore
    val appPremisesResponseLiveData: LiveData<CompanyAppPremisesResponseBean>
        get() = appPremisesResponseStore
    val bulkResponseLiveData: LiveData<CompanyPremisesBulkResponseBean>
        get() = bulkResponseStore
    val uploadPhotoLiveData: LiveData<UploadPhotoCocpModel>
        get() = uploadPhotoStore

    val stringLiveData: LiveData<String>
        get() = stringStore
    val primaryGlobalState: LiveData<GlobalState>
        get() = primaryGlobalStore
    val secondaryGlobalState: LiveData<GlobalState>
        get() = secondaryGlobalStore
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: AppConfig
    /**
     * Overwrites every shared value in one call, including with nulls, so callers must pass the
     * current value of any field they do not intend to clear.
     */
    fun setContactDetails(
        primaryAddress: String?,
        secondaryAddress: String?,
        emailAddress: String?,
        companyId: String?,
        consentGiven: Boolean?,
        posConsent: Boolean?,
        declarationAccepted: Boolean?,
        termsAccepted: Boolean?,
        name: String,
        designation: String,
        mobile: String,
        alternateMobile: String?,
        pincode: String?,
        interactionId: String,
        reason: String,
        remarks: String?
    ) {
        this.companyId = companyId
        this.consentGiven = consentGiven
        this.posConsent = posConsent
        this.declarationAccepted = declarationAccepted
        this.termsAccepted = termsAccepted
        this.name = name
        this.designation = designation
        this.mobile = mobile
        this.alternateMobile = alternateMobile
        this.remarks = remarks
        this.emailAddress = emailAddress
        this.secondaryAddress = secondaryAddress
        this.primaryAddress  = primaryAddress
        this.pincode = pincode
        this.interactionId = interactionId
        this.reason = reason

    }

    /**
     * Builds a new CompanyPremisesSaveRequest from the arguments only, ignores the values stored
     * by setContactDetails, and replaces any previous saveRequest.
     */
    fun createSaveRequest(
        companyId: String?,
        primaryAddress: String?,
        secondaryAddress: String?,
        consentGiven: Boolean?,
        posConsent: Boolean?,
        declarationAccepted: Boolean?,
        termsAccepted: Boolean?,
        namepremises: String,
        designationpremises: String,
        mobilepremises: String,
        alternateMobile: String?,
        remarks: String?,
        pincode: String?,
        emailAddress: String?,
        additionalInfo: String?,
        interactionId: String,
        reason: String
    ) {
        this.saveRequest = CompanyPremisesSaveRequest(
            companyId,
            primaryAddress,
            secondaryAddress,
            consentGiven,
            posConsent,
            declarationAccepted,
            termsAccepted,
            namepremises,
            designationpremises,
            mobilepremises,
            alternateMobile,
            remarks,
            pincode,
            emailAddress
        )
    }

    private var saveRequest: CompanyPremisesSaveRequest? = null

/**
 * Reads no view-model state and makes no call: it simply copies its arguments into a new
 * CompanyPremisesOrderRequest. The result is meant for submitCompanyPremisesData.
 */
fun buildOrderRequest(
    companyId: String?,
    companyName: String?,
    panNumber: String?,
    gstNumber: String?,
    registeredAddress: String?,
    poiPoaDetails: HashMap<String, PoiPoaDetailsRequest>?,
    signatoryDetails: HashMap<String, SignatoryDetails>?,
    companyDetails: CompanyDetails?,
    addressList: List<AddressBean>?,
    apkDetailsRequest: APKDetailsRequest?,
    customerPosConsentRequest: CustomerPosConsentRequest?,
    pincode: String?,
    emailAddress: String?,
    mobile: String?,
    name: String?,
    designation: String?,
    interactionId: String?,
    consentGiven: Boolean?,
    posConsent: Boolean?,
    declarationAccepted: Boolean?,
    termsAccepted: Boolean?,
    fieldA: String?,
    fieldB: String?,
    fieldC: String?,
    fieldD: String?,
    fieldE: String?,
    fieldF: String?,
    fieldG: String?

): CompanyPremisesOrderRequest {
    // Named arguments fix each target field, so the parameter order above does not have to match
    // the constructor's order.
    return CompanyPremisesOrderRequest(
    konnectOrderId = companyId,
    inspectionPeriodicId = companyName,
    emailPremises = panNumber,
    signatoryTypePremises = gstNumber,
    address = registeredAddress,
    poiPoaDetails = poiPoaDetails,
    signatoryDetails = signatoryDetails,
    apkDetails = apkDetailsRequest,
    channel = pincode,
    companyDetails = companyDetails,
    addressDetails = addressList,
    customerPosConsent = customerPosConsentRequest,
    dateOfPremises = name,
    interactionId = interactionId,
    latitude = emailAddress,
    longitude = mobile,
    noOfConnection = designation,
    addressPerRecord = consentGiven,
    nameOfCompany = posConsent,
    numberOfConnectionTaken = declarationAccepted,
    linkToActiveMobileNo = termsAccepted,
    namePremises = fieldA,
    designationPremises = fieldB,
    mobilePremises = fieldC,
    annexureUrl = fieldD,
    reasonTypeSelected = fieldE,
    reason = fieldF,
    agencyName = fieldG
    )
    }



    /**
     * Sends the request to loadCompanyPremises; a success goes to appPremisesResponseStore and a
     * failure goes to the secondary global store.
     */
    fun sendCompanyAnnexureEmail(cocpImageRequest: CompanyPremisesRequest) = executeJob {
        val result = cocpCompanyPremisesCocpRepo.loadCompanyPremises(cocpImageRequest)
        handleApiResult(result) { updating ->
            when (updating) {
                is ResponseResult.Success -> appPremisesResponseStore.postValue(updating.data)
                is ResponseResult.Error -> {
                    // The error message is taken from the result's message first, then from the
                    // wrapped error's message; it can still be null if both are missing.
                    val error = updating.message ?: updating.error?.message
                    secondaryGlobalStore.postValue(GlobalState(State.ERROR, error))
                }
            }
        }
    }

    /**
     * Unlike the other calls, this reports failures through globalStateLiveData rather than either
     * of this class's own global stores.
     */
    fun submitCompanyPremisesData( cocpRequest: CompanyPremisesOrderRequest) = executeJob {
        val result = declarationCocpRepo.submitCompanyPremisesData(cocpRequest)
        handleApiResult(result) { updating ->
            when (updating) {
                is ResponseResult.Success -> companyPremisesStore.postValue(updating.data)
                is ResponseResult.Error -> {
                    val error = updating.message ?: updating.error?.message
                    globalStateLiveData.postValue(GlobalState(State.ERROR, error))
                }
            }
        }
    }

    /**
     * The outcome arrives through UploadCallback, not executeJob, so the result is posted from the
     * callback and every failure is shown through stringStore.
     */
    fun uploadImage(imageBean: CocpImageRequestBean, addToList: Boolean) {
        poiRepo.uploadPhoto(imageBean.file, imageBean,
            object : PhotoUploader.UploadCallback {
                override fun onUploaded(uploadPhotoCocpModel: UploadPhotoCocpModel?) {
                    // A null model means no usable response, so the method posts a message and
                    // stops before reading any status.
                    if (uploadPhotoCocpModel == null) {
                        stringStore.postValue("Unable to upload image")
                        return
                    }
                    // The status code is compared case-insensitively against three accepted
                    // values, so "SUCCESS" and "success" both count as a success.
                    if ("Success".equals(uploadPhotoCocpModel?.status?.code, true)
                        || "200".equals(uploadPhotoCocpModel?.status?.code, true)
                        || "image-success001".equals(uploadPhotoCocpModel?.status?.code, true)
                    ) {
                        // The list stores this same bean object, so setting isSynced below is also
                        // seen through imageBeanLists.
                        if (addToList) {
                            // A null imageType throws here, and no list or map entry is written
                            // when that happens.
                            val imageType = imageBean.imageType!!
                            val list = imageBeanLists[imageType]
                            list?.also {
                                it.add(imageBean)
                                imageBeanLists[imageType] = it
                            } ?: let {
                                // The first success for a type creates that type's list with just
                                // this bean.
                                imageBeanLists[imageType] = arrayListOf(imageBean)
                            }
                        }
                        imageBean.isSynced = true
                        // This map is updated whether or not addToList is set.
                        imageBeans[imageBean.imageType!!] = imageBean
                        uploadPhotoStore.postValue(uploadPhotoCocpModel)
                    } else if (uploadPhotoCocpModel?.status?.message.isNonBlank()) {
                        stringStore.postValue("SERVER ERROR , Please Try Again")
                    } else {
                        stringStore.postValue("Unable to upload images")
                    }
                }
            }, addToList
        )
    }

    /**
     * Wraps both values into a bulk request; the success data goes to bulkResponseStore and a
     * failure goes to the primary global store.
     */
    fun fetchBulkPremises(firstValue: String?, secondValue: String?) = executeJob {
        val request = CompanyPremisesBulkRequest(firstValue, secondValue)
        // Execute the job to load bulk premises data
        val result = cocpCompanyPremisesCocpRepo.fetchBulkPremises(request)

        // Handle the result of the API call
        handleApiResult(result) { updating ->
            when (updating) {
                is ResponseResult.Success -> bulkResponseStore.postValue(updating.data)
                is ResponseResult.Error -> {
                    val error = updating.message ?: updating.error?.message
                    primaryGlobalStore.postValue(GlobalState(State.ERROR, error))
                }
            }
        }
    }

    /**
     * Calls fetchCompanyPremises and posts the success to appPremisesStore, which keeps it apart
     * from the annexure response that uses the same type.
     */
    fun fetchNoOfConnections(cocpImageRequest: CompanyPremisesRequest) = executeJob {
        val result = cocpCompanyPremisesCocpRepo.fetchCompanyPremises(cocpImageRequest)
        handleApiResult(result) { updating ->
            when (updating) {
                is ResponseResult.Success -> appPremisesStore.postValue(updating.data)
                is ResponseResult.Error -> {
                    val error = updating.message ?: updating.error?.message
                    // A failure here shares the primary global store with fetchBulkPremises, so an
                    // observer of that store cannot tell which of the two calls failed.
                    primaryGlobalStore.postValue(GlobalState(State.ERROR, error))
                }
            }
        }
    }
}
