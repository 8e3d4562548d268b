/*
 * Connects the end-user KYC screens to a repository of network calls, and turns each call into a
 * LiveData that the screen observes. Every public method follows one path: show the loading state,
 * create a result holder, launch a coroutine on viewModelScope, await the repository, then post
 * either a value or an error message. Each method judges success in its own way, by a status code,
 * an error code or a set of codes, so a reply that arrives can still be reported as an error.
 * Declaration loading goes through the EkycSdk singleton instead and stores its texts in
 * ReverificationSession for later screens.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.CocpStaticDkycRequest
import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.enduserverification.model.GenerateCafRequest
import com.zalmevex.reverification.enduserverification.model.GenerateCafResponse
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Declares no state besides the repository; results live in the LiveData each call returns and in
 * ReverificationSession, which some methods read or write.
 */
class EndUserKycViewModel(private val repo: EndUserKycRepo) : BaseViewModel() {

    /**
     * The returned LiveData is empty when handed back, because the coroutine fills it later, so
     * callers must observe it rather than read its value. On a non-200 status nothing is posted to
     * it, and observers see only the error message.
     */
    fun checkOperatorEligibility(msisdn: String): ResultLiveData<CheckEligibilityResponse> {
        showLoading()
        val result = ResultLiveData<CheckEligibilityResponse>()
        viewModelScope.launch {
            val response = repo.operatorEligibility(msisdn)
            handleResponseData(response,
                {
                    showSuccess()
                    // The comparison ignores case, and a null status or code falls back to false
                    // through the elvis, so a reply with no status counts as a failure.
                    val success =
                        it.status?.code?.equals("200", true) ?: false
                    if (success) {
                        result.postValue(it)
                    } else {
                        postError(
                            it.status?.message ?: "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    // This second lambda handles the failure branch, and its message goes to
                    // postError as it is, even when null.
                    postError(
                        it.message
                    )
                })
        }
        return result
    }

    /**
     * Unlike its siblings, posts any reply that reaches the success lambda without checking a
     * status code, so the caller must judge the content itself.
     */
    fun executeValidatePosImage(request: FaceValidationRequest): ResultLiveData<ValidatePosImageResponse> {
        showLoading()
        val result = ResultLiveData<ValidatePosImageResponse>()
        viewModelScope.launch {
            val response = repo.validatePosImage(request)
            handleResponseData(response,
                {
                    showSuccess()
                    result.postValue(it)
                },
                {
                    postError(
                        it.message
                    )
                })
        }
        return result
    }

    /**
     * Builds its request from session values rather than parameters, so
     * ReverificationSession.msisdn and posCircleId must be set before this is called.
     */
    fun fetchCOCPDKYCStaticData(): ResultLiveData<CocpDkycStaticResponse> {
        showLoading()
        val result = ResultLiveData<CocpDkycStaticResponse>()
        viewModelScope.launch {
            val cocpDkycStaticRequest = CocpStaticDkycRequest(
                RequestIdGenerator.createRequestData(),
                CocpStaticDkycRequest.RequestParams(
                    ReverificationSession.msisdn,
                    ReverificationSession.posCircleId
                )
            )
            val response = repo.fetchCOCPDKYCStaticData(cocpDkycStaticRequest)
            handleResponseData(response,
                {
                    showSuccess()
                    val success =
                        it.status?.code?.equals("200", true) ?: false
                    if (success) {
                        result.postValue(it)
                    } else {
                        // Posting null on a failed status lets an observer tell this case apart
                        // from a call that is still pending, and the error message is posted after
                        // it.
                        result.postValue(null)
                        postError(
                            it.status?.message ?: "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    postError(it.message)
                })
        }
        return result
    }

    /**
     * The SDK gets the session token and is initialized before any language request, because
     * fetchDeclarations calls the same singleton. On failure the returned LiveData never receives
     * a value.
     */
    fun getDeclarations(): ObservableLiveData<DeclarationResponseData.Result> {
        val repoResult = ObservableLiveData<DeclarationResponseData.Result>()


        EkycSdk.getInstance().setAuthToken(ReverificationSession.token)
        EkycSdk.getInstance().initialize(
            ReverificationSession.application,
            ReverificationSession.buildType,
            NativeEncryptionUtils.APP_NAME.SIM_SWAP
        )


        showLoading()
        fetchDeclarations(
            callback = { result ->
                ReverificationSession.selectItems = AppUtils4.toSelectItems(result.languages)
                ReverificationSession.translationMap = hashMapOf<String, String>().apply {
                    // Each session map is a new HashMap filled with a copy of the entries, so
                    // later changes to the maps in the SDK result do not alter it. Customer
                    // consents go to translationMap, customer declarations to webTextContent and
                    // POS declarations to translationsCache.
                    putAll(result.consents.customer)
                }
                ReverificationSession.webTextContent = hashMapOf<String, String>().apply {
                    putAll(result.declarations.customerDeclaration)
                }
                ReverificationSession.translationsCache = hashMapOf<String, String>().apply {
                    putAll(result.declarations.posDeclaration)
                }
                repoResult.postValue(result)
            },
            identifier = "cocp_end_user_kyc"
        )

        return repoResult
    }

    /**
     * Wraps the callback style of EkycSdk.getLanguages, and the identifier picks which declaration
     * set is fetched.
     */
    private fun fetchDeclarations(
        callback: (result: DeclarationResponseData.Result) -> Unit,
        identifier: String
    ) {

        showLoading()
        EkycSdk.getInstance().getLanguages(
            identifier,
            object : EkycSdk.LanguageCallback {
                override fun onSuccess(result: DeclarationResponseData.Result) {
                    // The caller's callback runs before showSuccess, so the session fields are
                    // filled by the time the loading state ends.
                    callback(result)
                    showSuccess()
                }

                // A failure is shown twice: once as a toast straight away and once through
                // postError for observers of the error state.
                override fun onFail(errorMsg: String) {
                    AppUtils4.showLongToast(errorMsg)
                    postError(errorMsg)
                }

            })
    }

    /**
     * Has the same shape as checkOperatorEligibility: a 200 status posts the response, and any
     * other status posts only an error.
     */
    fun generateCaf(request: GenerateCafRequest.RequestParams): ResultLiveData<GenerateCafResponse> {
        showLoading()
        val result = ResultLiveData<GenerateCafResponse>()
        viewModelScope.launch {
            val response = repo.generateCaf(request)
            handleResponseData(response,
                {
                    showSuccess()
                    val success =
                        it.status?.code?.equals("200", true) ?: false
                    if (success) {
                        result.postValue(it)
                    } else {
                        postError(
                            it.status?.message ?: "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    postError(
                        it.message
                    )
                })
        }
        return result
    }

    fun getFaceDedupeStatus(faceDedupeRequest: FaceDedupeRequest): ResultLiveData<FaceValidationResponseWrapper> {
        showLoading()
        val result = ResultLiveData<FaceValidationResponseWrapper>()
        viewModelScope.launch {
            val response = repo.getFaceDedupeStatus(faceDedupeRequest)
            handleResponseData(response,
                {
                    showSuccess()
                    val success =
                        it.status?.code?.equals("200", true) ?: false
                    if (success) {
                        result.postValue(it)
                    } else {
                        postError(
                            it.status?.message ?: "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    postError(
                        it.message
                    )
                })
        }
        return result
    }

    /**
     * Success here is read from error.errorCode, not from a status block. For example, an
     * errorCode of "success" passes because case is ignored, while a null error block fails.
     */
    fun hitPinCodeApi(pinCodeRequest: PinCodeRequest): ResultLiveData<PincodeWrapper> {
        showLoading()
        val result = ResultLiveData<PincodeWrapper>()
        viewModelScope.launch {
            val response = repo.checkPin(pinCodeRequest)
            handleResponseData(response,
                {
                    showSuccess()
                    val success =
                        it.error?.errorCode?.equals("SUCCESS", true) ?: false
                    if (success) {
                        result.postValue(it)
                    } else {
                        postError(
                            it.error?.errorMessage
                                ?: "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    postError(
                        it.message
                    )
                })
        }
        return result
    }

    /**
     * Uses the error block like hitPinCodeApi, where "success" in any case counts as success, and
     * the three inputs pass straight to the repository.
     */
    fun operatorInfo(
        msisdn: String, storeId: String, posCircleId: String
    ): ResultLiveData<AadhaarOperatorResponseBean> {
        showLoading()
        val result = ResultLiveData<AadhaarOperatorResponseBean>()
        viewModelScope.launch {
            val response = repo.operatorInfo(msisdn, storeId, posCircleId)
            handleResponseData(response,
                {
                    showSuccess()
                    val success =
                        it.error?.errorCode?.equals("success", true) ?: false
                    if (success) {
                        result.postValue(it)
                    } else {
                        postError(
                            it.error?.errorMessage
                                ?: "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    postError(
                        it.message
                    )
                })
        }
        return result
    }

    /**
     * Reduces the reply to a Boolean, so observers learn only whether the OTP request went
     * through.
     */
    fun otpCommons(otpRequest: OtpRequest): ResultLiveData<Boolean> {
        showLoading()
        val result = ResultLiveData<Boolean>()
        viewModelScope.launch {
            val response = repo.otpCommons(otpRequest)
            handleResponseData(response,
                {
                    showSuccess()
                    // Any of these status codes counts as a successful OTP request
                    val isStatus200 =
                        it.status?.code?.equals("200", true) ?: false
                    val isOtpSuccess001 =
                        it.status?.code?.equals("otp-success001", true) ?: false
                    val isOtpSuccess002 =
                        it.status?.code?.equals("otp-success002", true) ?: false
                    // A code such as "OTP-SUCCESS002" also passes, because each comparison ignores
                    // case.
                    if (isStatus200 || isOtpSuccess001 || isOtpSuccess002) {
                        result.postValue(true)
                    } else {
                        // False is posted before the error, so an observer waiting on the Boolean
                        // gets a value in the failure case too.
                        result.postValue(false)
                        postError(
                            it.status?.message ?: "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    // Here a null message is replaced by the default text, unlike the other
                    // failure lambdas.
                    postError(
                        it.message ?: "Something went wrong, please try again later"
                    )
                })
        }
        return result
    }


    /**
     * Posts null as well as an error when the status is not 200, like fetchCOCPDKYCStaticData.
     */
    fun parseUPCCode(interactionId: String): ResultLiveData<UpcOcrResponse> {
        showLoading()
        val result = ResultLiveData<UpcOcrResponse>()
        viewModelScope.launch {
            val response = repo.parseUPCCode(interactionId)
            handleResponseData(response,
                {
                    showSuccess()
                    val success =
                        it.status?.code?.equals("200", true) ?: false
                    if (success) {
                        result.postValue(it)
                    } else {
                        result.postValue(null)
                        postError(
                            it.status?.message ?: "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    postError(
                        it.message
                    )
                })
        }
        return result
    }


    /**
     * Changes the passed form data before sending it, so the caller's request object keeps the
     * kycType value afterwards.
     */
    fun submitEndUserVerification(
        journey: String,
        request: ReverificationFormData,
        documents: ArrayList<DocumentDetailsBean>,
        addresses: ArrayList<AddressBeanList>,
        personalData: PersonalBean,
        declaration: List<DeclarationBean>,
        isEkyc: Boolean?,
        mnpDetails: MnpDetails?
    ): ResultLiveData<EndUserKYCSubmitResponse> {
        showLoading()
        val result = ResultLiveData<EndUserKYCSubmitResponse>()

        // Only an explicit true picks EKYC, and both false and null give DKYC. This runs before
        // the coroutine starts, so the repository always receives the chosen type.
        if (isEkyc == true) {
            request.kycType = "EKYC"
        } else {
            request.kycType = "DKYC"
        }

        viewModelScope.launch {
            val response =
                repo.submitEndUserVerification(
                    journey,
                    request,
                    documents,
                    addresses,
                    personalData,
                    declaration,
                    mnpDetails
                )
            handleResponseData(response,
                {
                    showSuccess()
                    val success =
                        it.status?.code?.equals("200", true) ?: false
                    // A 200 reply whose result is null is still treated as a failure.
                    if (success && it.result != null) {
                        result.postValue(it)
                    } else {
                        result.postValue(null)
                        // The fixed text is used even when the server sent its own status message,
                        // which this branch ignores.
                        postError(
                            "Something went wrong, please try again later"
                        )
                    }
                },
                {
                    postError(
                        it.message
                    )
                })
        }
        return result
    }
}
