/*
 * Exposes reverification network calls to the screen as results it can observe. Each public call
 * shows loading, creates a new ResultLiveData and launches the matching repository call in
 * viewModelScope, then returns that LiveData at once, so observers receive a value only after the
 * coroutine finishes. The response is passed to handleResponseData or handleResponse with a
 * success lambda and a failure lambda. The success lambda ends loading, checks a status field, and
 * either delivers the bean or sends a message through postError. The only state these calls share
 * is the verifyResponse field, which only setVerifyResponse writes.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.RefereeDetailsBean
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.FamilyDetailBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class ReverificationViewModel2(private val reverificationRepository: ReverificationRepository) : BaseViewModel() {

    /**
     * Written only by setVerifyResponse; nothing in this class reads it, and fetchVerifyMsisdn
     * does not update it.
     */
    private var verifyResponse: VerifyMsisdnResponse? = null

    fun checkPinCode(pinCodeRequest: PinCodeRequest): ResultLiveData<PincodeWrapper> {
        showLoading()
        val resultLiveData = ResultLiveData<PincodeWrapper>()
        // A new LiveData is returned for each call, so an observer attached to an earlier result
        // never sees later calls.
        viewModelScope.launch {
            val response = reverificationRepository.checkPin(pinCodeRequest)
            handleResponseData(response, {
                // showSuccess runs before the status check, so loading ends even when the call
                // goes on to report an error.
                showSuccess()
                // Success depends on error.errorCode, not on a status code; the match ignores
                // case, so "success" also passes.
                if (it.error?.errorCode?.equals("SUCCESS", true) == true) {
                    resultLiveData.postValue(it)
                } else {
                    postError(it.error?.errorMessage ?: "Something went wrong, please try again later")
                }
            }, { throwable ->
                postError(throwable.message)
            })
        }
        return resultLiveData
    }

    fun validatePosImage(request: FaceValidationRequest): ResultLiveData<ValidatePosImageResponse> {
        showLoading()
        val resultLiveData = ResultLiveData<ValidatePosImageResponse>()
        viewModelScope.launch {
            val response = reverificationRepository.validatePosImage(request)
            handleResponseData(response, {
                showSuccess()
                // No status check here: any bean that reaches the success lambda is delivered as
                // it is.
                resultLiveData.postValue(it)
            }, { throwable ->
                postError(throwable.message)
            })
        }
        return resultLiveData
    }

    fun fetchStaticData(): ResultLiveData<StaticDataResponseBean> {
        showLoading()
        val resultLiveData = ResultLiveData<StaticDataResponseBean>()
        viewModelScope.launch {
            val response = reverificationRepository.fetchDKYCStaticData()
            handleResponseData(response, {
                showSuccess()
                // The code is compared as a string ignoring case; a null bean or null status falls
                // to the error branch.
                if (it?.status?.code?.equals("200", true) == true) {
                    resultLiveData.postValue(it)
                } else {
                    postError(
                        it?.status?.message ?: "Something went wrong, please try again later"
                    )
                }
            }, { throwable ->
                postError(throwable.message)
            })
        }
        return resultLiveData
    }

    fun fetchVerifyMsisdn(
        customerNumber: String, interactionId: String, posCircle: String
    ): ResultLiveData<VerifyMsisdnResponse> {
        showLoading()
        val resultLiveData = ResultLiveData<VerifyMsisdnResponse>()
        viewModelScope.launch {
            val response = reverificationRepository.verifyMsisdnV2(customerNumber, interactionId, posCircle)
            // Unlike the other calls, this one goes through handleResponse and sets value directly
            // instead of posting it.
            handleResponse(response, {
                showSuccess()
                if (it?.result != null) {
                    // Only the exact text "true", in any case, counts as eligible; a null status
                    // or any other text takes the else branch.
                    if (it.result!!.reverificationStatus.equals("true", true)) {
                        resultLiveData.value = it.result
                    } else {
                        // The result is still delivered, carrying the status message
                        val verifyResponse = it.result
                        // The status message replaces result.message, and the observer shows it.
                        // For example, with status "false" and message "Not eligible", the
                        // observer receives the result with message "Not eligible".
                        verifyResponse?.message =
                            it.status?.message ?: "Something went wrong, please try again later"
                        resultLiveData.value = verifyResponse
                    }
                } else {
                    // A missing result is the only case reported as an error here; an ineligible
                    // result still arrives as a value.
                    postError(
                        it?.status?.message ?: "Something went wrong, please try again later"
                    )
                }
            }, { throwable ->
                postError(throwable.message)
            })
        }
        return resultLiveData
    }

    fun getFaceDedupeStatus(faceDedupeRequest: FaceDedupeRequest): ResultLiveData<FaceValidationResponseWrapper> {
        showLoading()
        val resultLiveData = ResultLiveData<FaceValidationResponseWrapper>()
        viewModelScope.launch {
            val response = reverificationRepository.getFaceDedupeStatus(faceDedupeRequest)
            handleResponseData(response, {
                showSuccess()
                if (it?.status?.code?.equals("200", true) == true) {
                    resultLiveData.postValue(it)
                } else {
                    postError(
                        it?.status?.message ?: "Something went wrong, please try again later"
                    )
                }
            }, { throwable ->
                postError(throwable.message)
            })
        }
        return resultLiveData
    }

    fun sendOtp(otpRequest: OtpRequest): ResultLiveData<Boolean> {
        showLoading()
        val resultLiveData = ResultLiveData<Boolean>()
        viewModelScope.launch {
            val response = reverificationRepository.otpCommons(otpRequest)
            handleResponseData(response, {
                showSuccess()
                // Three codes count as a sent OTP, each matched ignoring case: "200",
                // "otp-success001" and "otp-success002".
                if (it.status?.code?.equals("200", true) == true
                    || it.status?.code?.equals(
                        "otp-success001", true
                    ) == true || it.status?.code?.equals("otp-success002", true) == true
                ) {
                    // Only true is ever posted; failures go through postError, so observers never
                    // receive false.
                    resultLiveData.postValue(true)
                } else {
                    postError(
                        it.status?.message ?: "Something went wrong, please try again later"
                    )
                }
            }, { throwable ->
                postError(throwable.message ?: "Something went wrong, please try again later")
            })
        }
        return resultLiveData
    }

    fun submitFullKyc(
        request: ReverificationFormData,
        documentList: ArrayList<DocumentDetailsBean>?,
        addresses: ArrayList<AddressBeanList>?,
        personal: PersonalBean?,
        familyList: ArrayList<FamilyDetailBean>?,
        referee: RefereeDetailsBean?,
        declarationList: List<DeclarationBean>?,
        isEKYC: Boolean?
    ): ResultLiveData<SubmitReverificationResponse> {
        showLoading()
        val resultLiveData = ResultLiveData<SubmitReverificationResponse>()

        // Because the check is for true, a null isEKYC counts as false. For example, isEKYC = null
        // sets kycType to "DKYC".
        if (isEKYC == true) {
            // kycType is set on the caller's thread before launch, so the request object is
            // changed even if the repository call later fails.
            request.kycType = "EKYC"
        } else {
            request.kycType = "DKYC"
        }

        viewModelScope.launch {
            val response = reverificationRepository.submitFullKYCReverification(
                request,
                documentList,
                addresses,
                personal,
                familyList,
                referee,
                declarationList
            )
            handleResponseData(response, {
                showSuccess()
                // Both a "200" code and a non-null cafNumber are required. A "200" response
                // without a cafNumber still gets the generic error.
                if (it.status?.code?.equals("200", true) == true && it.result?.cafNumber != null) {
                    resultLiveData.postValue(it)
                } else {
                    // The server's status message is ignored here; every rejected submission shows
                    // the same generic text.
                    postError("Something went wrong, please try again later")
                }
            }, { throwable ->
                postError(throwable.message)
            })
        }
        return resultLiveData
    }

    /**
     * Stores the response for this ViewModel; no method in this class reads it back.
     */
    fun setVerifyResponse(verifyResponse: VerifyMsisdnResponse?) {
        this.verifyResponse = verifyResponse
    }
}
