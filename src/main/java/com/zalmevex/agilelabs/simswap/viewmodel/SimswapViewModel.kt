/*
 * Runs the SIM swap journey's server calls and photo watermarking from one view model that the
 * screens observe. Each public call builds its body, often a Gson JsonObject with lob fixed to
 * "simswap". It passes a repository lambda and a result handler to the private request helper,
 * which sets the global state to loading, awaits the call and hands the result on. Results go to
 * lazily created pairs: an internal live data that is posted to, and a read-only LiveData that the
 * screens watch. The watermark calls read the journey's CAF number and location from
 * SimswapTempData at the moment they run.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import androidx.lifecycle.LiveData
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadRequest
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResponse
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResult
import com.zalmevex.agilelabs.simswap.data.model.DedupeImageStatus
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapRequest
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResult
import com.zalmevex.agilelabs.simswap.data.model.EkycValidateSimRequest
import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData
import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData
import com.zalmevex.agilelabs.simswap.data.model.PosAndUserImageValidate
import com.zalmevex.agilelabs.simswap.data.model.SimResult
import com.zalmevex.agilelabs.simswap.data.model.SimSwapNonAadhaarOTPResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapAppReqParameter
import com.zalmevex.agilelabs.simswap.data.model.SimswapCityResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapFaceMatchRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapMessageTemplateRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapNonAadhaarOTPOperationsResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentInstrumentRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyNumberResult
import com.zalmevex.agilelabs.simswap.data.model.ValidateFaceMatch
import com.zalmevex.agilelabs.simswap.data.model.ValidatePosAndUserImage
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.remote.repo.SimswapRepositoryImpl
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.JsonObject
import javax.inject.Inject
import unnamed.ObservableLiveData
import unnamed.ObservableStringLiveDataFactory
import unnamed.WaterMarker

/**
 * The view model of the SIM swap screens, shared by the activity and its fragments. It runs the
 * calls of SimswapRepositoryImpl and posts each result to its own live data; the calls' progress
 * goes to the global state, and their failures to the global state or to errorData.
 */
class SimswapViewModel @Inject constructor(
    private val simswapRepositoryImpl: SimswapRepositoryImpl,
    private val simswapData: SimswapData,
    private val waterMarkUseCase: WaterMarker
) : BaseViewModel() {

    /** The request that the KYC screen prepares and the declaration screens submit. */
    var submitCafRequest: SimswapCreateCAFRequest? = null

    /**
     * Failures reported through handleErrorData arrive here; unlike the other results this is a
     * SingleLiveEvent. Each pair in this class is created on first access by its lazy initializer.
     */
    internal val _errorLiveData: SingleLiveEvent<GlobalState> by lazy(ErrorLiveDataInit)
    val errorData: LiveData<GlobalState>
        get() = _errorLiveData

    /**
     * updatePaymentInstruments posts its requestCode here when it fails; the two fetch calls hand
     * their requestCode to their callbacks instead.
     */
    internal val _apiErrorWithRequestId: ObservableLiveData<Int> by lazy(ApiErrorWithRequestIdInit)
    val aPiErrorWithRequestId: LiveData<Int>
        get() = _apiErrorWithRequestId

    /**
     * Each backing field is internal, so code in this module can post to it, while the screens
     * read only the LiveData getter that follows it.
     */
    internal val _customerValidationMobileNumberResult: ObservableLiveData<SimswapVerifyNumberResult>
            by lazy(CustomerValidationMobileNumberResultInit)
    val validationMobileNumberResult: LiveData<SimswapVerifyNumberResult>
        get() = _customerValidationMobileNumberResult

    internal val _customerValidationSimNumberResult: ObservableLiveData<SimResult>
            by lazy(CustomerValidationSimNumberResultInit)
    val validationSimNumberResult: LiveData<SimResult>
        get() = _customerValidationSimNumberResult

    internal val _dedupeImageStatus: ObservableLiveData<DedupeImageStatus> by lazy(DedupeImageStatusInit)
    val dedupeImageStatus: LiveData<DedupeImageStatus>
        get() = _dedupeImageStatus

    internal val _dynamicMessageTemplateResult: ObservableLiveData<String> by lazy(DynamicMessageTemplateResultInit)
    val dynamicMessageTemplateResult: LiveData<String>
        get() = _dynamicMessageTemplateResult

    internal val _fetchPaymentInstrumentData: ObservableLiveData<PaymentInstrumentData> by lazy(FetchPaymentInstrumentDataInit)
    val paymentInstrumentData: LiveData<PaymentInstrumentData>
        get() = _fetchPaymentInstrumentData

    internal val _getStaticDataResult: ObservableLiveData<SimswapStaticDataResponse> by lazy(GetStaticDataResultInit)
    val staticDataResult: LiveData<SimswapStaticDataResponse>
        get() = _getStaticDataResult

    internal val _imageUploadResponse: ObservableLiveData<CommonImageUploadResult> by lazy(ImageUploadResponseInit)
    val imageUploadResponse: LiveData<CommonImageUploadResult>
        get() = _imageUploadResponse

    internal val _commonImageUploadResponse: ObservableLiveData<CommonImageUploadResponse> by lazy(CommonImageUploadResponseInit)
    val commonImageUploadResponse: LiveData<CommonImageUploadResponse>
        get() = _commonImageUploadResponse

    internal val _inboxDetailData: ObservableLiveData<InboxDetailData> by lazy(InboxDetailDataInit)
    val inboxDetailData: LiveData<InboxDetailData>
        get() = _inboxDetailData

    internal val _posAndUserImageValidate: ObservableLiveData<PosAndUserImageValidate> by lazy(PosAndUserImageValidateInit)
    val posAndUserImageValidate: LiveData<PosAndUserImageValidate>
        get() = _posAndUserImageValidate

    internal val _poswaterMarkResult: ObservableLiveData<String> by lazy(PoswaterMarkResultInit)
    val poswaterMarkResult: LiveData<String>
        get() = _poswaterMarkResult

    internal val _progressDialogLiveData: ObservableLiveData<Pair<Boolean, String>> by lazy(ProgressDialogLiveDataInit)
    val progressDialogLiveData: LiveData<Pair<Boolean, String>>
        get() = _progressDialogLiveData

    internal val _simswapCityResult: ObservableLiveData<SimswapCityResponse> by lazy(SimswapCityResultInit)
    val simswapCityResult: LiveData<SimswapCityResponse>
        get() = _simswapCityResult

    internal val _simswapCreateCAFResult: ObservableLiveData<SimswapCreateCAFResult> by lazy(SimswapCreateCAFResultInit)
    val simswapCreateCAFResult: LiveData<SimswapCreateCAFResult>
        get() = _simswapCreateCAFResult

    internal val _simswapCustomerProfileNonAadhaarResult: ObservableLiveData<SimswapCustomerProfileNonAadhaarResult>
            by lazy(SimswapCustomerProfileNonAadhaarResultInit)
    val simswapCustomerProfileNonAadhaarResult: LiveData<SimswapCustomerProfileNonAadhaarResult>
        get() = _simswapCustomerProfileNonAadhaarResult

    internal val _simswapNonAadhaarOTPOperationsResponse: ObservableLiveData<SimswapNonAadhaarOTPOperationsResponse>
            by lazy(SimswapNonAadhaarOTPOperationsResponseInit)
    val simswapNonAadhaarOTPOperationsResponse: LiveData<SimswapNonAadhaarOTPOperationsResponse>
        get() = _simswapNonAadhaarOTPOperationsResponse

    internal val _simswapStateResult: ObservableLiveData<SimswapStateResult> by lazy(SimswapStateResultInit)
    val simswapStateResult: LiveData<SimswapStateResult>
        get() = _simswapStateResult

    internal val _updatePaymentInstrumentData: ObservableLiveData<SimswapPaymentResponse> by lazy(UpdatePaymentInstrumentDataInit)
    val updatePaymentInstrumentData: LiveData<SimswapPaymentResponse>
        get() = _updatePaymentInstrumentData

    internal val _validateEsimNumberData: ObservableLiveData<ESimSimswapResult> by lazy(ValidateEsimNumberDataInit)
    val esimNumberData: LiveData<ESimSimswapResult>
        get() = _validateEsimNumberData

    internal val _validateFaceMatch: ObservableLiveData<ValidateFaceMatch> by lazy(ValidateFaceMatchInit)
    val validateFaceMatch: LiveData<ValidateFaceMatch>
        get() = _validateFaceMatch

    internal val _validatePosAndUserImage: ObservableLiveData<ValidatePosAndUserImage> by lazy(ValidatePosAndUserImageInit)
    val validatePosAndUserImage: LiveData<ValidatePosAndUserImage>
        get() = _validatePosAndUserImage

    internal val _waterMarkEkycResult: ObservableLiveData<String> by lazy(WaterMarkEkycResultInit)
    val waterMarkEkycResult: LiveData<String>
        get() = _waterMarkEkycResult

    internal val _waterMarkResult: ObservableLiveData<String> by lazy(WaterMarkResultInit)
    val waterMarkResult: LiveData<String>
        get() = _waterMarkResult

    /**
     * Unlike the results above, the QR scan result is exposed as the mutable live data itself,
     * with no read-only view, and it may hold null.
     */
    val qrScanResult: ObservableLiveData<QRResultBean?> by lazy(QrScanResultProvider)

    /** The path of the customer's live photo once saveCustomerImage has saved it. */
    val saveImageResult: ObservableLiveData<String> by lazy { ObservableStringLiveDataFactory.invoke() }

    /**
     * Reports a failure on errorData (the screens show it in a dialog), apart from the global
     * state.
     */
    fun handleErrorData(exception: Exception) {
        // An exception with no message, such as Exception(null) built from an error whose message
        // and error are both null, shows the fixed fallback text.
        _errorLiveData.postValue(
            GlobalState(State.ERROR, exception.message ?: "Something went wrong. Please try again.")
        )
    }

    /** Runs a call with the loading state shown, then hands its result to the handler. */
    private fun <T> request(
        call: suspend () -> ResponseResult<T>?,
        handler: (ResponseResult<T>) -> Unit
    ) = executeJob {
        // The loading state is set before the call is awaited, so the screen shows progress for
        // the whole call.
        getGlobalStateData().value = GlobalState(State.LOADING, "")
        // A null from the repository becomes an Error with no message, so a handler never receives
        // null; the result and the handler then go to updateGlobalState.
        updateGlobalState(call() ?: ResponseResult.Error(message = null), handler)
    }

    fun getSimswapStaticData() {
        request({ simswapRepositoryImpl.fetchSimswapStaticData() }, GetSimswapStaticDataCallback(this))
    }

    fun getStaticData() {
        request({ simswapRepositoryImpl.fetchStaticData() }, GetStaticDataCallback(this))
    }

    fun getStateList() {
        request({ simswapRepositoryImpl.getStateList() }, GetStateListCallback(this))
    }

    fun getCityList(state: String?) {
        // A null state is sent as an empty string rather than skipped.
        request({ simswapRepositoryImpl.getCityList(state.orEmpty()) }, GetCityListCallback(this))
    }

    /**
     * Checks the customer's number before the SIM swap starts; isPreFlow marks the check made on
     * the first screen.
     */
    fun validateMobileNumber(mobileNumber: String?, isPreFlow: Boolean, interactionId: String?) {
        // Gson's addProperty stores a null value as JSON null, so a missing number or interaction
        // id is still sent as a key with a null value.
        val request = JsonObject().apply {
            addProperty("msisdn", mobileNumber)
            addProperty("isPreFlow", isPreFlow)
            addProperty("interactionId", interactionId)
        }
        // This call reaches the private helper: the local JsonObject of the same name has no
        // invoke operator, so it is not a candidate for the call.
        request({ simswapRepositoryImpl.verifyNumber(request) }, ValidateMobileNumberHandler(this))
    }

    fun validateSimNumber(request: EkycValidateSimRequest) {
        // The parameter named request shadows the helper the same way; the call still resolves to
        // the private request method.
        request({ simswapRepositoryImpl.validateSimNumber(request) }, ValidateSimNumberHandler(this))
    }

    fun fetchEsimNumber(request: ESimSimswapRequest) {
        request({ simswapRepositoryImpl.fetchEsimNumber(request) }, FetchEsimNumberCallback(this))
    }

    fun fetchDynamicMessageTemplate(request: SimswapMessageTemplateRequest) {
        request({ simswapRepositoryImpl.fetchDynamicMessageTemplate(request) }, FetchDynamicMessageTemplateCallback(this))
    }

    fun getSimswapInfo(request: SimswapCustomerProfileNonAadhaarRequest) {
        request({ simswapRepositoryImpl.getSimswapInfo(request) }, GetSimswapInfoCallback(this))
    }

    fun simswapNonAadhaarOTPOperation(request: SimSwapNonAadhaarOTPResponse) {
        // Failures of this call go only to errorData through handleErrorData, not to handleError
        // as in updatePaymentInstruments.
        request({ simswapRepositoryImpl.simswapNonAadhaarOTPOperation(request) }) {
            when (it) {
                is ResponseResult.Success -> {
                    // Success first replaces the loading state that request set, then posts the
                    // answer.
                    getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                    _simswapNonAadhaarOTPOperationsResponse.postValue(it.data)
                }
                is ResponseResult.Error -> handleErrorData(Exception(it.message ?: it.error?.message))
            }
        }
    }

    /** requestCode comes back on aPiErrorWithRequestId when the call fails. */
    fun fetchInboxDetailsData(requestCode: Int, request: SimswapInboxDetailDataRequest) {
        // requestCode goes to the callback together with this view model.
        request({ simswapRepositoryImpl.fetchInboxDetailsData(request) }, FetchInboxDetailsCallback(this, requestCode))
    }

    fun fetchPaymentInstruments(requestCode: Int, request: SimswapPaymentInstrumentRequest) {
        request({ simswapRepositoryImpl.fetchPaymentInstruments(request) }, FetchPaymentInstrumentsCallback(this, requestCode))
    }

    fun updatePaymentInstruments(requestCode: Int, request: SimswapUpdatePaymentRequest) {
        request({ simswapRepositoryImpl.updatePaymentInstruments(request) }) {
            when (it) {
                is ResponseResult.Success -> {
                    getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                    _updatePaymentInstrumentData.postValue(it.data)
                }
                is ResponseResult.Error -> {
                    // Errors go to handleError of the base class and also post requestCode; for
                    // example, a screen that called with code 2 sees 2 on aPiErrorWithRequestId.
                    handleError(Exception(it.message ?: it.error?.message))
                    _apiErrorWithRequestId.postValue(requestCode)
                }
            }
        }
    }

    fun validateFaceMatch(request: SimswapFaceMatchRequest) {
        request({ simswapRepositoryImpl.validateFaceMatch(request) }, ValidateFaceMatchHandler(this))
    }

    fun validatePosAndUserImage(interactionId: String?, posOnboardingInteractionId: String?) {
        val request = JsonObject().apply {
            addProperty("interactionId", interactionId)
            addProperty("posOnboardingInteractionId", posOnboardingInteractionId)
            // The lob is fixed, so every check made through this method is tagged as SIM swap.
            addProperty("lob", "simswap")
        }
        request({ simswapRepositoryImpl.validatePosAndUserImage(request) }, ValidatePosAndUserImageHandler(this))
    }

    fun getFaceDedupeStatus(interactionId: String?, imageSameAsPoa: Boolean) {
        val request = JsonObject().apply {
            addProperty("interactionId", interactionId)
            addProperty("lob", "simswap")
            // The key is spelled imageSameAsPOA, which differs from the parameter name
            // imageSameAsPoa.
            addProperty("imageSameAsPOA", imageSameAsPoa)
        }
        request({ simswapRepositoryImpl.getFaceDedupeStatus(request) }, GetFaceDedupeStatusCallback(this))
    }

    /** Compares the POS photo with the agent's onboarding photo. */
    fun posAndUserImageValidations(
        interactionId: String?,
        posOnboardingInteractionId: String?,
        listener: (PosAndUserImageValidate?) -> Unit,
        failure: ((String?) -> Unit)?
    ) {
        // Builds the same body as validatePosAndUserImage. Only the repository call and the
        // delivery through the caller's listener and failure callbacks differ.
        val request = JsonObject().apply {
            addProperty("interactionId", interactionId)
            addProperty("posOnboardingInteractionId", posOnboardingInteractionId)
            addProperty("lob", "simswap")
        }
        request({ simswapRepositoryImpl.posAndUserImageValidations(request) },
            PosAndUserImageValidationsCallback(this, listener, failure))
    }

    /** Uploads one image; the caller's callbacks get the answer or the failure's message. */
    fun uploadImageData(
        request: CommonImageUploadRequest,
        listener: (CommonImageUploadResponse?) -> Unit,
        failure: (String?) -> Unit
    ) {
        request({ simswapRepositoryImpl.uploadImage(request) }) {
            when (it) {
                is ResponseResult.Success -> {
                    getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                    // Success is both posted to commonImageUploadResponse and passed to listener,
                    // so an observer of that live data and the caller both see the answer.
                    _commonImageUploadResponse.postValue(it.data)
                    listener(it.data)
                }
                is ResponseResult.Error -> {
                    // The caller's failure callback runs first with the raw message, which can be
                    // null. errorData then gets the same message or, when it is null, the fallback
                    // text.
                    failure(it.message ?: it.error?.message)
                    handleErrorData(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    fun prepareSubmitCafRequest(request: SimswapCreateCAFRequest) {
        // Keeps a reference, not a copy; if createCafSubmit is later given this same object, it
        // fills in its appReqParameter in place.
        submitCafRequest = request
    }

    /**
     * Submits the CAF. The circle, request id and type, the POS number (the user identifier) and
     * the agent go inside the body as its AppReqParameter; the two flags go as headers.
     */
    fun createCafSubmit(
        request: SimswapCreateCAFRequest?,
        requestType: String,
        requestId: String?,
        connectionType: String,
        posMobileNumber: String?,
        isRequestAlternateNumber: Boolean,
        isRequestIsPreActivation: Boolean
    ) {
        // A null request returns at once: no call is made and the loading state is not set.
        val cafRequest = request ?: return
        // An existing appReqParameter is reused and its fields are overwritten, otherwise a new
        // one is made. A repeated submit of the same request therefore keeps one parameter object
        // holding the latest values.
        cafRequest.appReqParameter = (cafRequest.appReqParameter ?: SimswapAppReqParameter()).apply {
            // circleCode takes simswapData.circleName, and appName, storeId and agentId likewise
            // take whatever simswapData holds at submit time.
            circleCode = simswapData.circleName
            requestID = requestId
            this.requestType = requestType
            userIdentifier = posMobileNumber
            appName = simswapData.appName
            storeId = simswapData.storeId
            agentId = simswapData.agentId
        }
        // The flags travel as the strings "true" or "false"; for example, isRequestAlternateNumber
        // = false gives isAlternateNumber: "false".
        val headers = hashMapOf(
            "connectionType" to connectionType,
            "isAlternateNumber" to isRequestAlternateNumber.toString(),
            "isPreActivation" to isRequestIsPreActivation.toString()
        )
        request({ simswapRepositoryImpl.createCafSubmit(cafRequest, headers) }, CreateCafSubmitCallback(this))
    }

    /**
     * The CAF number and location are read from SimswapTempData when the job runs, so whatever
     * they hold then is stamped. A null CAF number, POS code or POS name is sent as an empty
     * string.
     */
    private suspend fun waterMark(imagePath: String): String? = waterMarkUseCase.addWaterMark(
        imagePath,
        SimswapTempData.INSTANCE.getJourneyCafNumber().orEmpty(),
        SimswapTempData.INSTANCE.getLocation(),
        simswapData.posCode.orEmpty(),
        simswapData.posName.orEmpty(),
        simswapData.isNewWaterMarkEnabled
    )

    fun addWaterMark(imagePath: String) {
        // Unlike the server calls, watermarking sets no loading state. The resulting path, which
        // may be null, is posted when the job finishes.
        executeJob { _waterMarkResult.postValue(waterMark(imagePath)) }
    }

    /**
     * Same watermark as addWaterMark; only the live data that receives the path differs, so the
     * eKYC screen can observe its own result.
     */
    fun addWaterMarkEkyc(imagePath: String) {
        executeJob { _waterMarkEkycResult.postValue(waterMark(imagePath)) }
    }

    /**
     * Same watermark again, posted to poswaterMarkResult so the POS photo's result is kept apart
     * from the customer photos.
     */
    fun addPosWaterMark(imagePath: String) {
        executeJob { _poswaterMarkResult.postValue(waterMark(imagePath)) }
    }
}
