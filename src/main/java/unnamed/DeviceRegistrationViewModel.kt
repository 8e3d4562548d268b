/*
 * Runs a device registration sequence: send an OTP to a mobile number, verify it, check
 * eligibility for a device detail, then submit, with a separate info fetch. Each request method
 * sets loading, launches a coroutine that calls the repository, clears loading and passes the
 * response to handleResult. State carries between calls: sendOTPForBMD stores mobileNumber and
 * otpToken, which verifyOTPForBMD and registerDevice read. postDeviceDetail supplies the serial
 * number that registerDevice sends, so that order of calls matters.
 */
package unnamed

import android.location.Location
import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDInfoResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDOTPSendRequest
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDOTPVerifyRequest
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDSubmitRequest
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.EligibilityResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.OTPSendResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.SubmitResponse

class DeviceRegistrationViewModel : BaseViewModel2() {

    private var repository: BmdRegistrationApi =
        AppApiHelper(NetworkClient.apiServiceDeviceRegistration)

    /**
     * Set only by sendOTPForBMD, so it stays null until that method has been called.
     */
    var mobileNumber: String? = null
        private set
    var location: Location? = null
    /**
     * Overwritten by every successful send; becomes null if the response body lacks a token.
     */
    var otpToken: String? = null
    var channel: String? = null
    var journey: String? = null
    /**
     * Taken from the eligibility response body.
     */
    var password: String? = null

    val eligibility: ObservableLiveData<EligibilityResponse> = ObservableLiveData()
    /**
     * Read-only alias; it returns the same object as eligibility.
     */
    val eligibilityResult: ObservableLiveData<EligibilityResponse>
        get() = eligibility

    val progress: ObservableLiveData<Int> = ObservableLiveData(0)


    val errorMessage: ObservableLiveData<String> = ObservableLiveData()

    val errorMessageData: ObservableLiveData<String>

        get() = errorMessage


    /**
     * Created on first access.
     */
    val bmdInfo: ObservableLiveData<BMDInfoResponse> by lazy { ObservableLiveData() }

    fun verifyOTPForBMD(otp: String): LiveData<Boolean> {
        // A new LiveData per call, so each caller observes only the result of its own request.
        val otpVerifyData: ObservableLiveData<Boolean> = ObservableLiveData()
        loading.value = true
        launch {
            val request = BMDOTPVerifyRequest(mobileNumber, otp, otpToken)
            val response = repository.checkPrerequisite(request)
            loading.value = false
            handleResult(
                response,
                function = {
                    otpVerifyData.postValue(it)
                })
        }
        return otpVerifyData
    }

    val bmdInfoData: LiveData<BMDInfoResponse>
        get() = bmdInfo

    var deviceDetailData: ObservableLiveData<BMDDeviceDetail> = ObservableLiveData()
        private set
    val deviceDetail: BMDDeviceDetail?
        get() = deviceDetailData.value

    /**
     * Returns the shared eligibility LiveData, so every caller sees the latest result from any
     * call.
     */
    fun checkEligibilityForRegistration(detail: BMDDeviceDetail?): LiveData<EligibilityResponse> {
        loading.value = true
        // A journey already on the detail wins; otherwise the view model's journey is lowercased,
        // e.g. "NEW" becomes "new".
        detail?.apply {
            // Fall back to the journey set on this view model
            if (detail.journey == null)
                detail.journey = this@DeviceRegistrationViewModel.journey?.lowercase()
        }
        launch {
            // The detail must be non-null here.
            val response = repository.checkEligibility(detail!!)
            loading.value = false
            handleResult(
                response,
                loadingState = {
                    errorMessage.postValue(it?.message ?: "Unknown error")
                },
                function = {
                    password = it?.body?.password
                    eligibility.postValue(it?.body)
                })
        }
        return eligibility
    }

    fun registerDevice(plan: String, simImsi1: String?, simImsi2: String?): LiveData<SubmitResponse> {
        val sucessData: ObservableLiveData<SubmitResponse> = ObservableLiveData()
        loading.value = true
        launch {
            // Arguments are positional: simImsi2 comes before simImsi1, and longitude before
            // latitude. With a null location both coordinates become the string "null".
            val request = BMDSubmitRequest(
                plan,
                otpToken,
                deviceDetailData.value?.serialNumber,
                mobileNumber,
                simImsi2,
                simImsi1,
                location?.longitude.toString(),
                location?.latitude.toString()
            )
            val response = repository.submitDetails(request)
            loading.value = false
            handleResult(
                response,
                function = { sucessData.postValue(it?.body) })
        }
        return sucessData
    }

    fun sendOTPForBMD(mobile: String): LiveData<OTPSendResponse> {
        // Stored before the request, so it is kept even if sending fails.
        mobileNumber = mobile
        val otpSendData: ObservableLiveData<OTPSendResponse> = ObservableLiveData()
        loading.value = true
        launch {
            val request = BMDOTPSendRequest(mobile)
            val response = repository.sendOtp(request)
            loading.value = false
            handleResult(
                response,
                function = {
                    otpToken = it?.body?.otpToken
                    otpSendData.postValue(it?.body)
                })
        }
        return otpSendData
    }

    /**
     * Unlike the other requests, this one leaves loading unchanged; observers read the result
     * through bmdInfoData.
     */
    fun fetchBMDInfo() {

        launch {
            val response = repository.fetchInfo()
            handleResult(response, function = {
                bmdInfo.postValue(it)
            })
        }
    }

    fun postDeviceDetail(deviceDetail: BMDDeviceDetail) {
        // postValue delivers on the main thread, so deviceDetail may still return the old value
        // right after this call.
        deviceDetailData.postValue(deviceDetail)
    }

}
