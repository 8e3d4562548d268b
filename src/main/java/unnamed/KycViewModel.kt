/*
 * Runs the KYC order form: it keeps the form's shared state, makes its network, OCR and file
 * calls, and publishes each result through LiveData and SingleLiveEvent holders that the views
 * observe. Views either send ViewEvents to handleViewEvent or call the public methods directly.
 * One KycFormData instance is the common record: fetch results (configuration, plan, CAF number,
 * pin codes, OCR/QR data) are written into it, and later calls such as order submission, OTP
 * requests, uploads and watermarking read from it. Startup order matters: the lob is set first,
 * then the configuration fetch starts the plan and CAF number fetches, and the plan result
 * releases the forms.
 */
package unnamed

import android.os.Handler
import androidx.lifecycle.LiveData
import com.zalmevex.agile.imagesyncmodule.ImageUtil
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.kyc.data.models.DialogData
import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.kyc.data.models.KycFormData
import com.cyvobex.kyc.data.models.KycImageMap
import com.cyvobex.kyc.data.models.OCRResultBean
import com.cyvobex.kyc.data.models.OcrQrDataDto
import com.cyvobex.kyc.data.models.OtpRequestModel
import com.cyvobex.kyc.data.models.PlanDetailsOtp
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.kyc.data.models.Result
import com.cyvobex.kyc.data.models.ScannedAadhaarData
import com.cyvobex.kyc.data.models.SubmitKycResponseData
import com.cyvobex.kyc.data.models.TariffDetails
import com.cyvobex.kyc.data.models.VisaData
import com.cyvobex.kyc.data.models.WhiteBGImageUploadResult
import com.cyvobex.kyc.data.models.cms_fetch_profile.ProfileIdBean
import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.kyc.domain.models.OtpResult
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.ProofDocData
import com.cyvobex.kyc.helpers.XMLPullParserHandler
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.cyvobex.utility.roundTo3Decimal
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair

/**
 * Each constructor dependency does one kind of remote or local work; kycPreData supplies the POS
 * agent's settings and the per-lob feature switches that the private getters below and the isX
 * methods read.
 */
class KycViewModel(
    private val configurationUseCase: KycPrerequisiteUseCase,
    private val pinCodeUseCase: PinCodeUseCase,
    internal val imageUploadUseCase: ImageUploadUseCase,
    private val waterMarkUseCase: WaterMarker,
    private val gstUseCase: GstUseCase,
    private val otpUseCase: OtpService,
    private val kycOrderSubmissionUseCase: KycSubmitOrderBuilder,
    private val repushUseCase: ServiceInstance,
    private val ocrUseCase: OcrUseCase,
    private val tariffDetailsUseCase: TariffDetailsUseCase,
    private val kycImageRelatedUseCases: KycImageRelatedUseCases,
    private val safoKYCUseCase: SafoKycUseCase,
    val kycPreData: PosSettings
) : BaseViewModel2() {

    /**
     * Counts scan failures that did not ask for a retake. Only handleDocScanFailure increments it
     * and nothing here resets it, so once it reaches maxRetryCount every later such failure goes
     * to the QR-scan offer.
     */
    private var ocrScanRetryCount = 0
    /**
     * Counts automatic OCR reruns after a retake failure. It is incremented inside the delayed
     * runnable, just before performOCR runs again; the Retry button of the fallback dialog does
     * not increment it.
     */
    private var ocrRetakeCount = 0
    var isPosPhotoLoaded = false
    /**
     * Set by a successful configuration fetch or by setKycData. isCommonKyc, sendOtpSms (its POS
     * SMS template), removeAadhaarDocsForJk and postFormsReady read it, so until it is set they
     * see null.
     */
    var kycConfigurationData: KycConfigurationData? = null
        private set
    /**
     * A snapshot of imageUploadMap taken when a queue drain starts. The recursive calls index into
     * this list, so entries removed from the map during the drain do not shift the positions still
     * to be uploaded.
     */
    private var queuedImages: List<Pair<String, KycImageMap>>? = null
    var storedResponse: String? = null
        private set

    var aadhaarXmlCustomerName = ""
    var safoLink = ""
    var posPhotoAvailable = ""
    /**
     * The raw text of the last QR scan. scanQR stores it before parsing, so it is kept even when
     * parsing fails, and performOCR sends it with every OCR request.
     */
    private var scannedQrData = ""
    private var alternateNumber: String? = ""
    /**
     * Decides whether postFormsReady also signals isUserAuth; clearState sets it back to false.
     */
    private var isEkyc = false
    private var familyMobileNumber: String? = null

    /**
     * The one form record of this view model; the val is never reassigned. setKycData copies into
     * it and clearState resets it, so views that hold kycFormData keep seeing the current data.
     */
    private val _kycFormData by lazyFast { KycFormData() }
    private val _pinCodeData by lazyFast { ObservableLiveData<PinCodeData>() }
    private val _profileIdData by lazyFast { ObservableLiveData<ProfileIdBean>() }
    private val _cafNumberData by lazyFast { ObservableLiveData<String>() }
    private val _isUserAuth by lazyFast { ObservableLiveData<Boolean>() }
    /**
     * Internal rather than private, so helper objects in the module that receive this view model
     * can post results to it.
     */
    internal val _otpResult by lazyFast { ObservableLiveData<OtpResult>() }
    private val _waterMarkResult by lazyFast { ObservableLiveData<String>() }
    private val _poswaterMarkResult by lazyFast { ObservableLiveData<String>() }
    private val _submitKycResult by lazyFast { ObservableLiveData<SubmitKycResponseData>() }
    internal val _imageUploadResponse by lazyFast { ObservableLiveData<ImageUploadResult>() }
    internal val _whiteBgImageUploadResult by lazyFast { ObservableLiveData<WhiteBGImageUploadResult>() }
    private val _autoReadOtp by lazyFast { SingleLiveEvent<String>() }
    private val _gstDetails by lazyFast { ObservableLiveData<GSTDetailsResponse>() }
    private val _qrScanResult by lazyFast { ObservableLiveData<QRResultBean>() }
    private val _ocrResult by lazyFast { ObservableLiveData<OCRResultBean>() }
    private val _saveImageResult by lazyFast { ObservableLiveData<String>() }
    /**
     * First the path of the saved uncropped image, second a face-match message, or null when there
     * is none.
     */
    internal val uploadUncroppedImageResult by lazyFast { ObservableLiveData<Pair<String, String?>>() }
    /**
     * First is whether the progress dialog is shown, second an optional text. performOCR sets
     * (true, null) before its job and handleImageResult sets (false, null).
     */
    internal val _progressDialogLiveData by lazyFast { ObservableLiveData<Pair<Boolean, String?>>() }
    private val _dialogData by lazyFast { ObservableLiveData<DialogData>() }
    private val _qrScanRequest by lazyFast { ObservableLiveData<String>() }
    private val _retakeImageTags by lazyFast { ObservableLiveData<Array<String>>() }
    /**
     * Unlike most results, this one carries the whole ResponseResult, so its observer also gets
     * the error cases directly.
     */
    private val _tariffDetailsResult by lazyFast { SingleLiveEvent<ResponseResult<ArrayList<TariffDetails>>>() }
    private val _kycImageValidationResult by lazyFast { SingleLiveEvent<ArrayList<String>>() }
    internal val _posImageValidationResult by lazyFast { SingleLiveEvent<String>() }
    /**
     * Images waiting for upload, keyed by image type, so a second image of the same type replaces
     * the first entry. An entry is removed once its upload succeeds or by removeImage; whatever
     * remains is retried by uploadImagesFromQueue.
     */
    private val imageUploadMap by lazyFast { HashMap<String, KycImageMap>() }
    /**
     * Posted with imageUploadMap itself when a drain ends; the entries still in it are the images
     * that were not uploaded.
     */
    private val _imageUploadQueue by lazyFast { SingleLiveEvent<HashMap<String, KycImageMap>>() }
    private val _visaData by lazyFast { ObservableLiveData<VisaData>() }
    private val _eventTriggered by lazyFast { SingleLiveEvent<Boolean>() }
    private val _operatorName by lazyFast { SingleLiveEvent<String>() }
    private val _waterMarkEkycResult by lazyFast { ObservableLiveData<String>() }
    private val _configFetchResult by lazyFast { ObservableLiveData<KycConfigurationData>() }
    private val _pinCodeResetResult by lazyFast { ObservableLiveData<String>() }
    private val _newPosImage by lazyFast { SingleLiveEvent<String>() }

    val kycFormData: KycFormData get() = _kycFormData
    val lob: String get() = _kycFormData.lob

    private val isPrepaid get() = _kycFormData.lob.equals(ServiceType.PREPAID.serviceType, ignoreCase = true)
    /**
     * These read kycPreData for the current lob on every access, so a lob change takes effect at
     * the next call.
     */
    private val isValidateQrEnabled get() = kycPreData.isValidateQR(lob)
    private val isAutoFillEnabled get() = kycPreData.isAutoFillEnable(lob)
    private val isOcrAddressEnabled get() = kycPreData.isOCRAddressPopulate(lob)

    val pinCodeData: LiveData<PinCodeData> get() = _pinCodeData
    val profileIdData: ObservableLiveData<ProfileIdBean> get() = _profileIdData
    val cafNumberData: LiveData<String> get() = _cafNumberData
    val isUserAuth: LiveData<Boolean> get() = _isUserAuth
    val otpResult: LiveData<OtpResult> get() = _otpResult
    val waterMarkResult: ObservableLiveData<String> get() = _waterMarkResult
    val ekycWatermarkResult: ObservableLiveData<String> get() = _waterMarkEkycResult
    val submitKycResult: LiveData<SubmitKycResponseData> get() = _submitKycResult
    val imageUploadResponse: LiveData<ImageUploadResult> get() = _imageUploadResponse
    val whiteBgImageUploadResult: LiveData<WhiteBGImageUploadResult> get() = _whiteBgImageUploadResult
    val autoReadOtp: SingleLiveEvent<String> get() = _autoReadOtp
    val gstDetails: LiveData<GSTDetailsResponse> get() = _gstDetails
    val qrScanResult: LiveData<QRResultBean> get() = _qrScanResult
    val ocrResult: LiveData<OCRResultBean> get() = _ocrResult
    val saveImageResult: LiveData<String> get() = _saveImageResult
    /** The same result as the image-saving coroutines post it (saveCustomerImage, the POS photo jobs). */
    val posPhotoPath: ObservableLiveData<String> get() = _saveImageResult
    val uncroppedImageResult: LiveData<Pair<String, String?>> get() = uploadUncroppedImageResult
    val progressDialogResult: LiveData<Pair<Boolean, String?>> get() = _progressDialogLiveData
    val dialogData: ObservableLiveData<DialogData> get() = _dialogData
    val qrScanRequest: ObservableLiveData<String> get() = _qrScanRequest
    val retakeImageTags: ObservableLiveData<Array<String>> get() = _retakeImageTags
    val tariffDetailsResult: SingleLiveEvent<ResponseResult<ArrayList<TariffDetails>>> get() = _tariffDetailsResult
    val kycImageValidationResult: SingleLiveEvent<ArrayList<String>> get() = _kycImageValidationResult
    val posImageValidationResult: SingleLiveEvent<String> get() = _posImageValidationResult
    val imageUploadQueue: SingleLiveEvent<HashMap<String, KycImageMap>> get() = _imageUploadQueue
    val visaData: ObservableLiveData<VisaData> get() = _visaData
    val eventTriggered: SingleLiveEvent<Boolean> get() = _eventTriggered
    val operatorName: SingleLiveEvent<String> get() = _operatorName
    /** The image types of the uploaded images that the dedupe check found submitted already (status "2"). */
    val dedupeImageTypes by lazyFast { ObservableLiveData<ArrayList<String>>() }
    /** Sent once the CAF number of the order is fetched and stored in the form. */
    val cafNumberLoaded by lazyFast { SingleLiveEvent<Boolean>() }
    /** The KYC configuration, published once it is fetched and stored; the form shows its content then. */
    val configFetchResult: ObservableLiveData<KycConfigurationData> get() = _configFetchResult
    /** The name of the view (pinCodeFor) whose pin code lookup failed, so that view clears its pin. */
    val pinCodeResetResult: ObservableLiveData<String> get() = _pinCodeResetResult

    /** The eSIM EID the agent entered for this order, shown in the submit message when set. */
    var eidNumber: String? = null

    /** Sent (empty) when the summary screen goes away, so no stale result is handed on. */
    val cleanupEvent by lazyFast { SingleLiveEvent<Unit>() }

    /**
     * Carries the watermarked path that addPosWaterMark produces.
     */
    fun getPOSWaterMarkResult(): ObservableLiveData<String> = _poswaterMarkResult

    /**
     * More than one sub cart counts as a business customer; null or a single id gives false. For
     * example, sub cart ids ["a", "b"] give size 2, and 2 > 1 is true.
     */
    fun isBusinessCustomerOtp(): Boolean {
        val size = _kycFormData.subCartIds?.size ?: 0
        return size > 1
    }

    /**
     * Creates the interaction id once and keeps it in the form, so OTP, OCR and upload requests
     * share one id. Returns "" only when no id could be set. validateKycImages and
     * validatePosImage read interactionId with !!, so an id must exist before they run.
     */
    fun ensureInteractionId(): String {
        if (_kycFormData.interactionId == null) {
            _kycFormData.interactionId = configurationUseCase.generateRequestId()
        }
        return _kycFormData.interactionId ?: ""
    }

    fun isCustomerEkycAuthEnabled(): Boolean = kycPreData.isCustomerEkycAuthEnabled

    fun isCustomerPhotoDisabled(): Boolean = kycPreData.isCustomerPhotoDisabled

    fun isFamilyDetailsEnabled(): Boolean = kycPreData.isFamilyDetailsEnabled(lob)

    fun isNewWaterMarkEnabled(): Boolean = kycPreData.isNewWaterMarkEnabled

    fun isPosPhotoCacheEnabled(): Boolean = kycPreData.isPOSPhotoCacheEnabled

    fun isWhiteBgButtonEnabled(): Boolean = kycPreData.isWhiteBGButtonEnabled

    fun getSmsSenderId() = kycPreData.smsSenderId

    fun getAppVersion() = kycPreData.appVersion

    /**
     * Observers of eventTriggered get a single true per call.
     */
    fun triggerEvent() {
        _eventTriggered.value = true
    }

    /** The customer's alternate contact number as the form's views last set it. */
    fun getAlternateNumber(): String? = alternateNumber

    fun setAlternateNumber(number: String?) {
        alternateNumber = number
    }

    /** Whether the customer's KYC is taken by eKYC (the form then fills from the eKYC data). */
    fun isEkycFlow(): Boolean = isEkyc

    fun setIsEkyc(ekyc: Boolean) {
        isEkyc = ekyc
    }

    /**
     * Drops what an earlier KYC attempt left here: the form sections the views wrote, the eKYC
     * choice and the images still waiting for upload. The cart, lob and plan data stay.
     */
    fun clearState() {
        // Form sections go through resetData; the shown code keeps the kycFormData instance
        // itself.
        _kycFormData.resetData()
        isEkyc = false
        // Pending images are forgotten, but their files on disk stay; only removeImage deletes a
        // file.
        imageUploadMap.clear()
        // Drops the snapshot of the last queue drain.
        queuedImages = null
    }

    /**
     * Whether the customer details section has been saved: CustomerDetailsView stores
     * kycFormData.customerDetails only once its fields pass validation.
     */
    fun isCustomerDetailsFilled(): Boolean = _kycFormData.customerDetails != null

    /**
     * Whether the customer falls under the lower cap on connections held (at most six in all,
     * so five existing ones): the POS is in the JK circle.
     */
    fun isLimitedCustomer(): Boolean = kycPreData.isJkCircle

    /**
     * A repush resubmits an existing order: the local address view then keeps its saved answer
     * instead of the new-order same-as-POA choice.
     */
    fun isExistingFlow(): Boolean = _kycFormData.isRepush

    /** Out-station customer pin codes are refused in the limited (J&K) circle. */
    fun isOutStationRestricted(): Boolean = kycPreData.isJkCircle

    /** Whether the common KYC consent applies: the configuration carries its text. */
    fun isCommonKyc(): Boolean = !kycConfigurationData?.commonKycConsentText.isNullOrEmpty()

    /** Whether the customer's live photo is taken in this flow. */
    fun isLivePhotoRequired(): Boolean = !isCustomerPhotoDisabled()

    /**
     * The mobile number being entered in the family details sheet, unmasked (the field may show
     * it masked).
     */
    fun currentMobileNumber(): String? = familyMobileNumber

    fun setMobileNumber(number: String?) {
        familyMobileNumber = number
    }

    /** The GST state code of a state, by its name. */
    fun getStateCode(stateName: String): String = gstUseCase.getMockState(stateName)

    /** The POS agent's details, as the form's views read them. */
    fun getPosDetails(): PosSettings = kycPreData

    /**
     * Returns (passed, message). Only a UIDAI score status of "2" (any case) fails, with the
     * server's message or the default text. Missing face results, a missing score or any exception
     * count as a pass with an empty message. For example, a status of "1" gives (true, "").
     */
    internal fun validateFaceAuth(imageUploadResult: ImageUploadResult): Pair<Boolean, String> {
        return try {
            imageUploadResult.faceAuthResults?.let {
                // The comparison is written as "2".equals(...), so a null status just compares
                // false and passes.
                if ("2".equals(it.uidaiScore?.status, ignoreCase = true)) {
                    Pair(
                        false,
                        it.uidaiScore?.faceAuthMessage
                            ?: "Your face does not match with aadhaar image"
                    )
                } else Pair(true, "")
            } ?: Pair(true, "")
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(true, "")
        }
    }

    /**
     * Works as validateFaceAuth does, but on the liveness status: "2" fails with the liveness
     * message or the default, and anything else passes.
     */
    internal fun validateLiveness(imageUploadResult: ImageUploadResult): Pair<Boolean, String> {
        return try {
            imageUploadResult.faceAuthResults?.let {
                if ("2".equals(it.lIVENESS?.status, ignoreCase = true)) {
                    Pair(
                        false,
                        it.lIVENESS?.faceAuthMessage ?: "Please take is live image"
                    )
                } else Pair(true, "")
            } ?: Pair(true, "")
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(true, "")
        }
    }

    /** Flags each field of [dto] whose value differs from the one already in the form. */
    private fun applyEditFlags(dto: OcrQrDataDto?): OcrQrDataDto? {
        if (dto == null) return null
        // Stays false if the cast below throws, and then no field is flagged as edited.
        var qrDataValid = false
        try {
            // With QR validation off every differing field counts. With it on, the "isQrDataValid"
            // attribute decides and defaults to true when the key is missing. If
            // additionalAttributes is null, casting null to Boolean throws, so the flag stays
            // false.
            qrDataValid = if (isValidateQrEnabled)
                dto.additionalAttributes?.let { it["isQrDataValid"] ?: true } as Boolean
            else true
        } catch (e: Exception) {
        }
        val cd = _kycFormData.customerDetails
        if (cd != null) {
            // Parts 0 and 1 of the customer's name stand for first and middle name, and parts 0 to
            // 2 of the relative's name stand for the father's names, so splitName must return at
            // least three parts. The customer's last name comes from cd.lastName instead.
            val customerNameArr = AadhaarDataMapper.splitName(cd.firstName ?: "")
            val nomineeNameArr  = AadhaarDataMapper.splitName(cd.relativeName ?: "")
            // A flag is true only when the QR data is valid and isSameValue reports a difference.
            // For example, with dto.dob "01-01-1990", form dob "02-01-1990" and qrDataValid true,
            // isDobEdited becomes true; with qrDataValid false it is false whatever the values.
            dto.isFirstNameEdited        = qrDataValid && !AadhaarDataMapper.isSameValue(dto.firstName, customerNameArr[0])
            dto.isMiddleNameEdited       = qrDataValid && !AadhaarDataMapper.isSameValue(dto.middleName, customerNameArr[1])
            dto.isLastNameEdited         = qrDataValid && !AadhaarDataMapper.isSameValue(dto.lastName, cd.lastName)
            // The proof number is compared with the POA document's docName.
            dto.isProofNumberEdited      = qrDataValid && !AadhaarDataMapper.isSameValue(dto.proofNumber, _kycFormData.poaDetails?.docName)
            dto.isDobEdited              = qrDataValid && !AadhaarDataMapper.isSameValue(dto.dob, cd.dob)
            dto.isFatherFirstNameEdited  = qrDataValid && !AadhaarDataMapper.isSameValue(dto.fatherFirstName, nomineeNameArr[0])
            dto.isFatherMiddleNameEdited = qrDataValid && !AadhaarDataMapper.isSameValue(dto.fatherMiddleName, nomineeNameArr[1])
            dto.isFatherLastNameEdited   = qrDataValid && !AadhaarDataMapper.isSameValue(dto.fatherLastName, nomineeNameArr[2])
            dto.isGenderEdited           = qrDataValid && !AadhaarDataMapper.isSameValue(dto.gender, cd.gender)
        }
        val poaAddress = _kycFormData.poaAddress
        if (poaAddress != null) {
            // Care-of is never flagged, whatever its value.
            dto.isCareOfEdited    = false
            dto.isHouseNoEdited   = qrDataValid && !AadhaarDataMapper.isSameValue(dto.houseNo, poaAddress.houseNumber)
            dto.isStreetNameEdited = qrDataValid && !AadhaarDataMapper.isSameValue(dto.streetName, poaAddress.street)
            dto.isLandmarkEdited  = qrDataValid && !AadhaarDataMapper.isSameValue(dto.landmark, poaAddress.landmark)
            dto.isLocalityEdited  = qrDataValid && !AadhaarDataMapper.isSameValue(dto.locality, poaAddress.locality)
            dto.isPincodeEdited   = qrDataValid && !AadhaarDataMapper.isSameValue(dto.pincode, poaAddress.pinCode)
        }
        return dto
    }

    /** Applies the declarations and edit flags to the event's form data and submits the KYC order. */
    private fun placeKycOrder(d: ViewEvent.SubmitOrderEvent) {
        // apply changes the event's own formData object, and that same object is what is
        // submitted. The edit flags compare its DTO against the sections stored in _kycFormData.
        val adjustedOrder = d.formData.apply {
            customerDeclaration = d.customerTnC
            posDeclaration = d.posTnC
            ocrQrDataDto = applyEditFlags(ocrQrDataDto)
            commonKycConsent = d.commonKycConsentTxt
        }
        executeJob {
            val result = kycOrderSubmissionUseCase.submitOrder(
                _kycFormData.lob,
                d.cartId,
                d.cartSubIds,
                adjustedOrder,
                kycPreData.appVersion,
                kycPreData.circleName,
                kycPreData.lapuNumber
            )
            // The submit response data, not the whole result, is what submitKycResult observers
            // get.
            updateGlobalState(result, { _submitKycResult.value = it.data })
        }
    }

    /**
     * Builds the plan summary that goes with OTP requests, from the prerequisite plan; any missing
     * part stays null.
     */
    private fun buildPlanDetailsOtp(): PlanDetailsOtp {
        val planDetails = _kycFormData.prerequisitePlanDataForKyc?.planDetails
        val connectionType = formatConnectionType(_kycFormData.prerequisitePlanDataForKyc?.connectionType)
        // Prefers the calculated price and falls back to the plan's cost value.
        val planChargeWithTax = planDetails?.calculatedPrice?.toString()
            ?: planDetails?.plan?.cost?.value
        // The first match wins: rentalType MONTHLY, then a cost frequency of monthly (both any
        // case), then the ARP rental months. For example, arpRentalMonth 3 gives "3  Months", with
        // two spaces; with none of these the frequency is null.
        val billFrequency = when {
            (planDetails?.rentalType ?: "").equals("MONTHLY", ignoreCase = true) -> "Monthly"
            (planDetails?.plan?.cost?.frequency ?: "").equals("monthly", ignoreCase = true) -> "Monthly"
            planDetails?.arpRentalMonth != null -> "${planDetails.arpRentalMonth}  Months"
            else -> null
        }
        val downloadSpeed = formatSpeed(planDetails?.billPlanSpeed)
        return PlanDetailsOtp(connectionType, planChargeWithTax, billFrequency, downloadSpeed)
    }

    /**
     * Pulls the OTP out of an incoming SMS using the POS SMS template, the chosen MSISDN and the
     * CAF number. Only a non-null OTP is posted, so an unrelated SMS produces nothing.
     */
    private fun sendOtpSms(a: ViewEvent.AutoReadOtpEvent) {
        val template = kycConfigurationData?.smsTemplatePOS
        val msisdn = _kycFormData.prerequisitePlanDataForKyc?.chosenMsisdn
        val cafNumber = _kycFormData.cafNumber
        val otp = otpUseCase.extractOtp(_kycFormData.lob, template, msisdn, cafNumber, a.otpMessage)
        if (otp != null)
            _autoReadOtp.postValue(otp)
    }

    /**
     * Only in the JK circle and for prepaid. It removes the Aadhaar proof types from the
     * configuration's POA and POI lists in place, so every reader of kycConfigurationData sees the
     * shortened lists.
     */
    private fun removeAadhaarDocsForJk() {
        if (!kycPreData.isJkCircle) return
        if (!_kycFormData.lob.equals(ServiceType.PREPAID.serviceType, true)) return
        kycConfigurationData?.let {
            removeAadhaarDocs(it.poaDocList)
            removeAadhaarDocs(it.poiDocList)
        }
    }

    /**
     * The iterator's remove is used so entries can be dropped during the walk; the two document
     * ids are matched regardless of case.
     */
    private fun removeAadhaarDocs(list: MutableList<ProofDocData>) {
        list.iterator().apply {
            while (hasNext()) {
                val data = next()
                if ("Uid Card (Adhaar Card)".equals(data.id, true) || "eAadhaar Card".equals(data.id, true))
                    remove()
            }
        }
    }

    /** Looks up the installation pincode against the state of the given GSTIN. */
    private fun fetchPincodeDetails(gstin: String) {
        // Without an installation pin code nothing is checked and no GST result is published.
        _kycFormData.prerequisitePlanDataForKyc?.installationAddress?.installationPincode?.let {
            getPincodeDetails(it, gstin)
        }
    }

    private fun executeOtpOperation(otpRequest: OtpRequestModel) {
        executeJob {
            // For a business customer (more than one sub cart), a CUSTOMER OTP (any case) goes out
            // under a fixed lob value instead of the form's lob; every other request uses the
            // form's lob.
            val effectiveLob = if (isBusinessCustomerOtp() && otpRequest.otpType.equals("CUSTOMER", true))
                "ONE_AIRTEL"
            else
                _kycFormData.lob

            val result = otpUseCase.requestOtp(
                effectiveLob,
                _kycFormData.cafNumber,
                otpRequest.msisdn,
                ensureInteractionId(),
                _kycFormData.location,
                otpRequest.otpType,
                otpRequest.operationType,
                otpRequest.otp,
                kycPreData.storeId,
                otpRequest.customerName,
                otpRequest.childName,
                otpRequest.childMsisdn,
                otpRequest.selectedMsisdn,
                otpRequest.planName,
                otpRequest.planCharge,
                _kycFormData.prerequisitePlanDataForKyc?.installationAddress,
                buildPlanDetailsOtp()
            )
            // The request model is attached to the result, so observers can tell which request
            // (type, operation, number) this answer is for.
            updateGlobalState(result, { it.otpRequestModel = otpRequest; _otpResult.value = it })
        }
    }

    /**
     * Throws at once, before any job starts, when there are no sub cart ids. Only the first sub
     * cart id is sent.
     */
    private fun fetchCafNumber() {
        val ids = _kycFormData.subCartIds
        if (ids.isNullOrEmpty()) throw Exception("Cart sub ids are not present.")
        executeJob {
            val result = configurationUseCase.fetchCafNumber(
                _kycFormData.lob,
                ensureInteractionId(),
                _kycFormData.subCartIds!![0],
                kycPreData.agentId,
                kycPreData.lapuNumber
            )
            // The CAF number is stored in the form before it is published, because watermarking
            // reads cafNumber with !! and OTP requests send it.
            updateGlobalState(result, { _kycFormData.cafNumber = it; _cafNumberData.value = it })
        }
    }

    private fun fetchPlanDetailsForKyc() {
        // Every lob fetches the prerequisite plan and stores it in prerequisitePlanDataForKyc; the
        // forms are started then (postFormsReady), so that they read the plan when they draw.
        val ids = _kycFormData.subCartIds
        if (ids.isNullOrEmpty()) throw Exception("Cart sub ids are not present.")
        executeJob {
            // The plan request sends all sub cart ids, unlike the CAF number request.
            val result = configurationUseCase.fetchPrerequisitePlan(_kycFormData.subCartIds!!)
            updateGlobalState(
                result,
                { _kycFormData.prerequisitePlanDataForKyc = it; postFormsReady() }
            )
        }
    }

    private fun fetchAndUpdateKycDetails() {
        launchOrError({
            val result = repushUseCase.fetchCafRepushDetails(
                _kycFormData.cartId ?: "",
                _kycFormData.subCartIds?.get(0) ?: ""
            )
            val fallbackMessage = "Something went wrong. Please try again later."
            if (result is ResponseResult.Success && result.data != null) {
                val response = result.data
                if (response.status == 200) {
                    _kycFormData.setRePushData(response.data)
                    fetchPlanDetailsForKyc()
                } else {
                    handleError(Exception(response.message ?: fallbackMessage))
                }
            } else {
                handleError(Exception("Something went wrong. Please try again later."))
            }
        }, { throwable, title ->
            handleError(throwable, title)
        })
    }

    /**
     * The second argument is true when the cart has more than one sub cart, the same test
     * isBusinessCustomerOtp makes.
     */
    private fun fetchKycConfiguration() {
        executeJob {
            val result = configurationUseCase.fetchConfigurationData(
                _kycFormData.lob,
                (_kycFormData.subCartIds?.size ?: 0) > 1
            )
            updateGlobalState(result, {
                kycConfigurationData = it
                // Runs after the configuration is stored, because it edits that object's document
                // lists.
                removeAadhaarDocsForJk()
                // The connections' plan data (the chosen number that the OTPs name), which starts
                // the forms, and the CAF number that the photos' watermarks and the OTPs carry.
                fetchPlanDetailsForKyc()
                fetchCafNumber()
            })
        }
    }

    /**
     * Only the plan fetch success calls this, so configFetchResult waits for both the
     * configuration and the plan, even though it publishes the configuration stored earlier.
     */
    private fun postFormsReady() {
        _configFetchResult.value = kycConfigurationData
        // The eKYC forms wait for this instead of the configuration: the customer's eKYC
        // step starts once the configuration and the plan are in.
        if (isEkyc) _isUserAuth.value = true
    }

    /**
     * An error or a thrown failure posts "", so the observer always gets one answer; any other
     * ResponseResult kind posts nothing.
     */
    private fun fetchOperatorName(mobileNumber: String) {
        launchOrError({
            when (val response = configurationUseCase.fetchOperatorName(mobileNumber)) {
                is ResponseResult.Success -> _operatorName.postValue(response.data)
                is ResponseResult.Error -> _operatorName.postValue("")
                else -> {}
            }
        }, { _, _ ->
            _operatorName.postValue("")
        })
    }

    private fun fetchPinCodeDetails(pinCode: String, pinCodeFor: String, retryFlag: Int) {
        executeJob {
            // The state code is the first two characters of the plan's GSTIN, or "" without GST
            // details. For example, a GSTIN starting "29" gives "29".
            val gstStateCode = _kycFormData.prerequisitePlanDataForKyc?.gstDetails?.gstDetails?.gstin
                ?.substring(0, 2) ?: ""
            val installationPincode =
                _kycFormData.prerequisitePlanDataForKyc?.installationAddress?.installationPincode ?: ""
            val result = pinCodeUseCase.fetchPinCodeData(
                _kycFormData.lob,
                pinCode,
                pinCodeFor,
                kycPreData.circleName,
                gstStateCode,
                installationPincode
            )
            // Posted before updateGlobalState handles the error, so the view named by pinCodeFor
            // can clear its pin.
            if (result is ResponseResult.Error) _pinCodeResetResult.value = pinCodeFor
            // The view that asked is named on the data: the form hands the result to that view.
            updateGlobalState(result, { it.pinCodeFor = pinCodeFor; _pinCodeData.value = it })
        }
    }

    /**
     * Third step of the GSTIN check. The details are stored and published only when the plan
     * already has a GST section; otherwise only the success state is set.
     */
    private fun getGstinDetails(gstin: String) {
        executeApiCall({
            gstUseCase.getGstDetails(gstin)
        }, { gstDetails ->
            globalStateData.value = GlobalState(State.SUCCESS, "")
            kycFormData.prerequisitePlanDataForKyc?.gstDetails?.let {
                it.gstDetails = gstDetails
                _gstDetails.value = gstDetails
            }
        })
    }

    /**
     * Second step of the GSTIN check: the installation pin code is looked up with the GSTIN's
     * state code and empty view, circle and installation values.
     */
    private fun getPincodeDetails(pincode: String, gstin: String) {
        executeApiCall({
            pinCodeUseCase.fetchPinCodeData(lob, pincode, "", "", gstin.substring(0, 2), "")
        }, { pinCodeResult ->
            globalStateData.value = GlobalState(State.SUCCESS, "")
            // Only an explicit false for gstOutStation counts as the same state and goes on to
            // fetch the GSTIN details. True or null shows the mismatch message and puts an empty
            // GSTDetailsResponse into the plan and gstDetails.
            if (pinCodeResult.gstOutStation == false) {
                getGstinDetails(gstin)
            } else {
                handleError(
                    GenericException(
                        pinCodeResult.message ?: "Installation address & GST Number should be of same State/UT"
                    )
                )
                kycFormData.prerequisitePlanDataForKyc?.gstDetails?.let {
                    val response = GSTDetailsResponse()
                    it.gstDetails = response
                    _gstDetails.value = response
                }
            }
        })
    }

    /**
     * The link goes to the given number, tagged with the lead id and the first sub cart id, or ""
     * without one.
     */
    private fun sendSafoLink(leadId: String, mobileNumber: String) {
        executeApiCall({
            safoKYCUseCase.sendSafoLink(leadId, mobileNumber, _kycFormData.subCartIds?.get(0) ?: "")
        }, { _ ->
            globalStateData.value = GlobalState(State.SUCCESS, "")
            // The success message reaches the user through the error display path, in an
            // Exception.
            handleError(Exception("eKYC link sent successfully to $mobileNumber"))
        })
    }

    /**
     * The QR result bean is always published and the scanned flag set. Only with auto-fill on is
     * the form's OCR/QR DTO replaced; otherwise the earlier DTO stays.
     */
    private fun setQrDataToViews(data: ScannedAadhaarData, scanDocument: String) {
        _qrScanResult.value = QRResultBean(data, isAutoFillEnabled)
        _kycFormData.isQRcodeScanned = true
        if (isAutoFillEnabled) {
            val dto = AadhaarDataMapper.toQrDto(data)
            dto.scanDocument = scanDocument
            _kycFormData.ocrQrDataDto = dto
        }
    }

    /**
     * Looks in the pos_photo folder under the given directory. It returns true and posts the first
     * entry's path only when the folder exists and its first listed entry exists; a null file or
     * an empty folder gives false and posts nothing.
     */
    fun loadPosPhotoFromFile(file: File?): Boolean {
        if (file == null) return false
        val posPhotoDir = File(buildPosPhotoPath(file))
        return if (posPhotoDir.exists() && posPhotoDir.listFiles()?.firstOrNull()?.exists() == true) {
            runBlocking {
                _saveImageResult.postValue(posPhotoDir.listFiles()[0].absolutePath)
            }
            true
        } else false
    }

    /**
     * With a null file nothing is saved or posted.
     */
    fun savePosPhoto(data: String, file: File?) {
        runBlocking {
            if (file != null)
                _saveImageResult.postValue(saveWhiteBGCustomerImage(data, file))
        }
    }

    /** The path of a POS photo that was uploaded and kept; the POS consent view shows it. */
    fun getNewImageAvailabilityStatus(): SingleLiveEvent<String> = _newPosImage

    /**
     * Keeps an uploaded POS photo for reuse: with the POS photo cache on, it is copied into the
     * pos_photo folder beside it (the folder loadPosPhotoFromFile reads back). The kept path is
     * then published through getNewImageAvailabilityStatus.
     */
    fun saveImage(imagePath: String) {
        val source = File(imagePath)
        var keptPath = imagePath
        val filesDir = source.parentFile
        // The copy happens only with the cache on, a parent folder and an existing source;
        // otherwise the original path is published unchanged.
        if (isPosPhotoCacheEnabled() && filesDir != null && source.exists()) {
            val posPhotoDir = File(buildPosPhotoPath(filesDir))
            // Old contents are deleted first so the folder keeps a single photo, because
            // loadPosPhotoFromFile takes its first entry.
            posPhotoDir.listFiles()?.forEach { it.delete() }
            posPhotoDir.mkdirs()
            // copyTo with overwrite replaces a file of the same name; the copy's path is what gets
            // published.
            keptPath = source.copyTo(File(posPhotoDir, source.name), overwrite = true).absolutePath
        }
        _newPosImage.postValue(keptPath)
    }

    /**
     * Appends the fixed folder name with the platform separator; for example, "/a/files" gives
     * "/a/files/pos_photo".
     */
    fun buildPosPhotoPath(file: File): String {
        return file.absolutePath + File.separator + "pos_photo"
    }

    /**
     * A null argument keeps the current value. Form data is copied into the existing instance
     * through setAllData rather than replacing it.
     */
    fun setKycData(data: KycFormData?, config: KycConfigurationData?) {
        if (data != null)
            _kycFormData.setAllData(data)

        config?.let {
            kycConfigurationData = it
        }
    }

    /**
     * A state code already in the form wins. Otherwise the state name is recorded and a code is
     * looked up, but that code is not stored; fetchGstStateCode is what stores stateCode.
     */
    fun resolveStateCode(stateName: String): String {
        val cachedStateCode = _kycFormData.stateCode
        return if (cachedStateCode.isNullOrEmpty()) {
            _kycFormData.state = stateName
            gstUseCase.getMockState(stateName)
        } else {
            cachedStateCode
        }
    }

    /**
     * A blank scan returns before anything is stored. A non-blank one is kept in scannedQrData
     * before parsing; a parse that gives null or a non-zero statusCode publishes nothing.
     */
    fun scanQR(qrData: String?, id: String) {
        if (!AadhaarDataMapper.isNotBlank(qrData))
            return
        scannedQrData = qrData!!
        val scannedAadhaarData = XMLPullParserHandler.parseXml(qrData) ?: return
        if (scannedAadhaarData.statusCode != 0)
            return
        setQrDataToViews(scannedAadhaarData, id)
    }

    /**
     * The file name is fixed, so each save replaces the previous user_image.jpg in that folder;
     * savePosPhoto and saveCustomerImage both write this file.
     */
    fun saveWhiteBGCustomerImage(data: String, filesDir: File): String {
        val file = File(filesDir, "user_image.jpg")
        ImageUtil.saveImage(ShowImageSyncPreviewDialog.stringToBitmap(data), file)
        return file.absolutePath
    }

    /**
     * Posts the saved path to saveImageResult, which posPhotoPath also exposes.
     */
    fun saveCustomerImage(data: String, filesDir: File) {
        runBlocking {
            _saveImageResult.postValue(saveWhiteBGCustomerImage(data, filesDir))
        }
    }

    /**
     * Saves the photo as the uncropped user image and uploads it for the face match
     * (UncroppedLaunchJob); uncroppedImageResult then gives its path and, on a mismatch, the message.
     */
    fun uploadUncroppedCustomerImage(data: String, filesDir: File) {
        runBlocking {
            with(UncroppedLaunchJob(filesDir, data, this@KycViewModel)) { invoke() }
        }
    }

    /**
     * LobSetterEvent must come before the others, because the configuration, pin code, OTP and
     * upload calls all read the form's lob.
     */
    fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.LobSetterEvent -> {
                _kycFormData.lob = viewEvent.lob
            }

            is ViewEvent.ConfigFetchEvent -> {
                fetchKycConfiguration()
            }

            is ViewEvent.PinCodeEvent -> {
                // The view's name travels with the request so the result and any reset reach that
                // view.
                fetchPinCodeDetails(viewEvent.pinCode, viewEvent.pinCodeFor, viewEvent.retryFlag)
            }

            is ViewEvent.OtpEvent -> {
                executeOtpOperation(viewEvent.otpRequestModel)
            }

            is ViewEvent.SubmitOrderEvent -> {
                placeKycOrder(viewEvent)
            }

            is ViewEvent.AutoReadOtpEvent -> {
                sendOtpSms(viewEvent)
            }

            is ViewEvent.GSTINChangedEvent -> {
                fetchPincodeDetails(viewEvent.gstin)
            }

            is ViewEvent.SafoLinkEvent -> {
                sendSafoLink(viewEvent.leadId, viewEvent.mobileNumber)
            }

            is ViewEvent.FetchOperatorEvent -> {
                fetchOperatorName(viewEvent.mobileNumber)
            }
        }
    }

    /**
     * The request names the fixed POA front and back image tags and includes the last scanned QR
     * text, so the POA images must be uploaded under those tags first.
     */
    fun performOCR(docType: String) {
        // The progress dialog is shown before the job starts and hidden by the result handler
        // (ImageRetryResultHandler).
        _progressDialogLiveData.value = Pair(true, null)
        executeJob {
            val ocrResult = ocrUseCase.performOcr(
                ensureInteractionId(),
                "poa_front_image",
                "poa_back_image",
                docType,
                scannedQrData,
                lob,
                kycPreData.isValidateQR(lob)
            )
            // The handler decides between handleImageResult and the failure path, with the
            // document type it was given.
            ImageRetryResultHandler(this@KycViewModel, docType)(ocrResult)
        }
    }

    /**
     * A parsed document: the progress dialog goes and the OCR data fills the form. [imagePath]
     * carries the document type, as ImageRetryResultHandler holds it.
     */
    internal fun handleImageResult(imageResult: Result, imagePath: String) {
        // Hides the progress dialog that performOCR opened before the result is applied.
        _progressDialogLiveData.value = Pair(false, null)
        processOcrResult(imageResult, imagePath)
    }

    private fun processOcrResult(ocrResult1: Result, docType: String) {
        val results: HashMap<String, Result.Attribute> = ocrResult1.attributes
        // A missing flag reads as "true", so the document needs verification. parseBoolean is true
        // only for "true" in any case; for example "TRUE" gives true, while "yes" gives false,
        // which lets the address count as valid when OCR address filling is on.
        val needsVerification = try {
            java.lang.Boolean.parseBoolean(
                ocrResult1.extraAttributes["NeedsVerification"]?.toString()
                    ?: "true"
            )
        } catch (ex: Exception) {
            true
        }
        val isValidAddress = isOcrAddressEnabled && !needsVerification
        // A missing attribute becomes an empty Attribute, so its isEditable keeps that type's
        // default instead of failing.
        val firstName = results["FirstName"] ?: Result.Attribute()
        val middleName = results["MiddleName"] ?: Result.Attribute()
        val lastName = results["LastName"] ?: Result.Attribute()
        val fatherFirstName = results["FatherFirstName"] ?: Result.Attribute()
        val fatherMiddleName = results["FatherMiddleName"] ?: Result.Attribute()
        val fatherLastName = results["FatherLastName"] ?: Result.Attribute()
        val document = results["Document"] ?: Result.Attribute()
        val dob = results["Dob"] ?: Result.Attribute()
        val gender = results["Gender"] ?: Result.Attribute()
        var ocrQrDataDto: OcrQrDataDto? = null
        // Only with auto-fill on is a DTO built, marked as not POI and tagged with the document
        // type; otherwise it stays null.
        if (isAutoFillEnabled) {
            ocrQrDataDto = AadhaarDataMapper.toOcrDto(results).apply {
                additionalAttributes = ocrResult1.extraAttributes
                isPOI = false
                scanDocument = docType
            }
        }

        // The raw OCR result is published whatever the auto-fill and address settings.
        _ocrResult.postValue(
            OCRResultBean(
                ocrResult1,
                isValidAddress,
                isAutoFillEnabled
            )
        )

        // Per-field editability is copied only for a valid address, so without one the DTO keeps
        // its default editability.
        if (isValidAddress && ocrQrDataDto != null) {
            ocrQrDataDto.apply {

                proofNumberEditable = document.isEditable
                genderEditable = gender.isEditable
                firstNameEditable = firstName.isEditable
                middleNameEditable = middleName.isEditable
                lastNameEditable = lastName.isEditable

                fatherFirstNameEditable = fatherFirstName.isEditable
                fatherMiddleNameEditable = fatherMiddleName.isEditable
                fatherLastNameEditable = fatherLastName.isEditable

                dobEditable = dob.isEditable

                val houseNumber = results["HouseNumber"] ?: Result.Attribute()
                val streetName = results["StreetName"] ?: Result.Attribute()
                val landmark = results["Landmark"] ?: Result.Attribute()
                val locality = results["Locality"] ?: Result.Attribute()
                val pincode = results["Pincode"] ?: Result.Attribute()

                houseNoEditable = houseNumber.isEditable
                streetNameEditable = streetName.isEditable
                landmarkEditable = landmark.isEditable
                localityEditable = locality.isEditable
                pincodeEditable = pincode.isEditable
            }
        }
        // The form's DTO is replaced even with null, so with auto-fill off an earlier QR or OCR
        // DTO is cleared.
        _kycFormData.ocrQrDataDto = ocrQrDataDto
    }

    /** Retries the OCR up to [maxRetryCount] times before falling back to a dialog. */
    internal fun handleDocScanFailure(
        maxRetryCount: Int, errorMessage: String, errorCode: String, needsRetake: Boolean, docType: String
    ) {
        // Three cases, checked in order. For example, with maxRetryCount 2 and a retake needed,
        // the first two failures rerun OCR after one second and the third shows a Retry/Cancel
        // dialog. Without a retake, the first two failures ask for new POA images and the third
        // offers a QR scan.
        when {
            needsRetake -> if (ocrRetakeCount < maxRetryCount) {
                // The rerun waits 1,000 ms; the count is incremented only when the delayed
                // runnable runs.
                Handler().postDelayed({
                    ocrRetakeCount++
                    performOCR(docType)
                }, 1_000)
            } else {
                _dialogData.value = DialogData(
                    message = "$errorMessage($errorCode)",
                    positiveText = "Retry",
                    negativeText = "Cancel",
                    positiveAction = { performOCR(docType) })
            }

            ocrScanRetryCount < maxRetryCount -> {
                ocrScanRetryCount++
                _retakeImageTags.value = arrayOf("poa_front_image", "poa_back_image")
                _dialogData.value = DialogData(
                    message = "$errorMessage Code: $errorCode",
                )
            }

            else -> {
                // Accepting requests a QR scan for "POA" through qrScanRequest.
                _dialogData.value = DialogData(message = "Unable to scan document. Would you like to scan QR?"
                    , positiveText = "YES"
                    , negativeText = "NO"
                    , positiveAction = { _qrScanRequest.value = "POA" })
            }
        }
    }

    /**
     * Only the DTO and the scanned flag are cleared; scannedQrData keeps the last raw scan.
     */
    fun clearQrData(id: String) {
        _kycFormData.ocrQrDataDto = null
        _kycFormData.isQRcodeScanned = false
    }

    fun uploadImage(imagePath: String, imageType: String, lob: String, anchor: String?, docType: String) {
        // Latitude and longitude go through roundTo3Decimal before they are sent, and the upload
        // uses the lob passed in, not the form's lob.
        executeJob {
            updateGlobalState(
                imageUploadUseCase.uploadImage(
                    ensureInteractionId(),
                    imagePath,
                    imageType,
                    _kycFormData.latitude.roundTo3Decimal(),
                    _kycFormData.longitude.roundTo3Decimal(),
                    lob,
                    anchor,
                    docType,
                    _kycFormData.isRepush
                ), { data ->
                    data.imagePath = imagePath
                    // The request's path, type and anchor are put on the response, so the observer
                    // can match it to the image it sent.
                    data.imageType = imageType
                    data.anchor = anchor
                    _imageUploadResponse.value = data
                }
            )
        }
    }

    /**
     * The answer goes to FaceMatchImageUploadCallback: a face or liveness mismatch is the
     * "FACE_MATCH" error (the eKYC form then lets the agent take the photo again).
     */
    fun uploadImageFaceMatch(imagePath: String, imageType: String, lob: String, anchor: String?, docType: String) {
        // Same request as uploadImage but sent to the UIDAI upload, and the result goes to the
        // callback instead of straight to imageUploadResponse.
        executeJob {
            FaceMatchImageUploadCallback(this@KycViewModel, imagePath, imageType, anchor)(
                imageUploadUseCase.uploadUidaiImage(
                    ensureInteractionId(),
                    imagePath,
                    imageType,
                    _kycFormData.latitude.roundTo3Decimal(),
                    _kycFormData.longitude.roundTo3Decimal(),
                    lob,
                    anchor,
                    docType,
                    _kycFormData.isRepush
                )
            )
        }
    }

    /** Queues the image and uploads it in the background; the queue entry is dropped once uploaded. */
    fun uploadImageAsync(imagePath: String, imageType: String, anchor: String?, docType: String) {
        // Queued before the upload starts, so a failed upload leaves the entry for
        // uploadImagesFromQueue; a same-type image replaces the entry.
        imageUploadMap[imageType] = KycImageMap(imageType, imagePath, anchor, docType)
        launchOrError({
            val result = imageUploadUseCase.uploadImage(
                ensureInteractionId(),
                imagePath,
                imageType,
                _kycFormData.latitude.roundTo3Decimal(),
                _kycFormData.longitude.roundTo3Decimal(),
                _kycFormData.lob,
                anchor,
                docType,
                _kycFormData.isRepush
            )
            // A failure, null data or a thrown error keeps the queue entry and posts nothing.
            if (result is ResponseResult.Success) {
                result.data?.let { data ->
                    imageUploadMap.remove(imageType)
                    data.imagePath = imagePath
                    data.imageType = imageType
                    data.anchor = anchor
                    data.docType = docType
                    _imageUploadResponse.postValue(data)
                }
            }
        }, { _, _ -> })
    }

    /**
     * Only an image still waiting in the queue loses its entry and its file; an uploaded image is
     * already out of the map, so its file stays.
     */
    fun removeImage(imageType: String) {
        val kycImageMap = imageUploadMap[imageType]
        if (kycImageMap != null) {
            imageUploadMap.remove(imageType)
            val file = File(kycImageMap.imagePath)
            file.delete()
        }
    }

    /** Uploads the queued images one after another, continuing with the next one whatever the outcome. */
    fun uploadImagesFromQueue(pointer: Int = 0, clearData: Boolean = false) {
        // An empty map is posted at once, so the observer learns that nothing is pending.
        if (imageUploadMap.isEmpty()) {
            _imageUploadQueue.postValue(imageUploadMap)
            return
        }
        if (!clearData)
            // The snapshot is taken only on the first call; the recursive calls pass clearData =
            // true so the indices stay stable while the map shrinks.
            queuedImages = imageUploadMap.toList()
        // Example: a map with A and B. Call (0) uploads A, which succeeds and is removed. Call (1)
        // uploads B, which fails. Call (2) finds the map non-empty, 2 >= 2, and posts the map
        // holding only B.
        if (pointer >= queuedImages!!.size) {
            _imageUploadQueue.postValue(imageUploadMap)
            return
        }
        val kycImageMap = queuedImages!![pointer].second
        launchOrError({
            val imageResponse = imageUploadUseCase.uploadImage(
                ensureInteractionId(),
                kycImageMap.imagePath,
                kycImageMap.imageType,
                _kycFormData.latitude.roundTo3Decimal(),
                _kycFormData.longitude.roundTo3Decimal(),
                _kycFormData.lob,
                kycImageMap.anchor,
                kycImageMap.docType,
                _kycFormData.isRepush
            )

            // Only a success with data removes the entry. Every outcome, including a thrown error,
            // moves on to the next index, so one failure never stops the drain.
            if (imageResponse is ResponseResult.Success && imageResponse.data != null) {
                imageUploadMap.remove(kycImageMap.imageType)
                uploadImagesFromQueue(pointer + 1, true)
            } else {
                uploadImagesFromQueue(pointer + 1, true)
            }
        }, { _, _ ->
            uploadImagesFromQueue(pointer + 1, true)
        })
    }

    /**
     * Prepaid skips this entirely. Otherwise the returned state code is stored in the form, where
     * resolveStateCode then finds it.
     */
    fun fetchGstStateCode(stateName: String) {
        if (_kycFormData.lob.equals(ServiceType.PREPAID.serviceType, true))
            return
        executeJob {
            updateGlobalState(
                gstUseCase.saveInteractionState(
                    ensureInteractionId(),
                    stateName
                ),
                { _kycFormData.stateCode = it }
            )
        }
    }

    fun validateKycImages() {
        // Broadband gets an empty list at once without a call; the other lobs validate on the
        // server with the interaction id, which must already be set.
        if (_kycFormData.lob == ServiceType.BROADBAND.serviceType) {
            _kycImageValidationResult.value = ArrayList()
        } else {
            executeJob {
                updateGlobalState(
                    kycImageRelatedUseCases.validateKycImages(
                        _kycFormData.lob,
                        _kycFormData.interactionId!!,
                        _kycFormData.isPoiSameAsPoa
                    ), { _kycImageValidationResult.value = it }
                )
            }
        }
    }

    fun validatePosImage(imagePath: String) {
        // With POS image validation off the path is posted at once. Otherwise it is posted only
        // after the validation succeeds, so the observer only ever receives a path.
        if (!kycPreData.isValidatePosImage(lob)) {
            _posImageValidationResult.postValue(imagePath)
            return
        }

        executeJob {
            updateGlobalState(
                kycImageRelatedUseCases.validatePosImage(
                    _kycFormData.lob,
                    _kycFormData.interactionId!!,
                    kycPreData.posImageInteractionId
                ), { _posImageValidationResult.value = imagePath }
            )
        }
    }

    /**
     * The three watermark methods differ only in which holder gets the result; each needs the CAF
     * number fetched first because it reads cafNumber with !!.
     */
    fun addWaterMark(imagePath: String) {
        executeJob {
            _waterMarkResult.postValue(
                waterMarkUseCase.addWaterMark(
                    imagePath, _kycFormData.cafNumber!!, _kycFormData.location, kycPreData.posCode, kycPreData.posName, isNewWaterMarkEnabled()
                )
            )
        }
    }

    fun addWaterMarkEkyc(imagePath: String) {
        executeJob {
            _waterMarkEkycResult.postValue(
                waterMarkUseCase.addWaterMark(
                    imagePath, _kycFormData.cafNumber!!, _kycFormData.location, kycPreData.posCode, kycPreData.posName, isNewWaterMarkEnabled()
                )
            )
        }
    }

    fun addPosWaterMark(imagePath: String) {
        executeJob {
            _poswaterMarkResult.postValue(
                waterMarkUseCase.addWaterMark(
                    imagePath, _kycFormData.cafNumber!!, _kycFormData.location, kycPreData.posCode, kycPreData.posName, isNewWaterMarkEnabled()
                )
            )
        }
    }

    fun uploadImageForWhiteBg(imagePath: String) {
        executeJob {
            // The white-background upload sends only the image path, without the interaction id,
            // location or lob.
            updateGlobalState(imageUploadUseCase.uploadWhiteBgImage(imagePath), { _whiteBgImageUploadResult.value = it })
        }
    }

    fun fetchPostpaidTariffDetails(planId: String) {
        executeJob {
            // Posted without updateGlobalState, so errors reach tariffDetailsResult as they are.
            _tariffDetailsResult.postValue(tariffDetailsUseCase.fetchTariffDetails(planId))
        }
    }

    fun fetchProfile() {
        executeJob {
            // The loading state is set before the call; on success only the result part of the
            // profile response is published.
            globalStateData.value = GlobalState(State.LOADING, "")
            updateGlobalState(configurationUseCase.fetchProfile(), { _profileIdData.value = it.result })
        }
    }
}
