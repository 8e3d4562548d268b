/*
 * Drives the micro ATM two-factor screen by asking the OTP repository to send and verify codes,
 * republishing each emitted result through read-only LiveData. Verification reuses the token
 * field, which the caller sets beforehand.
 */
package com.garnerex.aeps.feature.microatm.view.twofactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.repository.devicelist.otp.OtpRepo
import com.garnerex.aeps.feature.microatm.repository.twofactorauth.MAtmTwoFactorAuthRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class MAtmTwoFactorAuthViewModel : MAtmBaseViewModel() {

    private val repo: OtpRepo = MAtmTwoFactorAuthRepoImp()
    /**
     * Passed to verifyOtp with !!, so setting it to null before verification throws.
     */
    internal var token: String? = ""

    private val _responseSentOtp = MutableLiveData<MAtmResult<OtpResponse>>()
    internal val responseSentOtp: LiveData<MAtmResult<OtpResponse>> = _responseSentOtp

    private val _responseOtpVerify = MutableLiveData<MAtmResult<OtpResponse>>()
    internal val responseOtpVerify: LiveData<MAtmResult<OtpResponse>> = _responseOtpVerify

    private val _responseBioMetric = MutableLiveData<MAtmResult<BioMetricDataRes>>()
    internal val responseBioMetric: LiveData<MAtmResult<BioMetricDataRes>> = _responseBioMetric

    fun sendOtp(mobileNo: String) = viewModelScope.launch {
        // Each call starts a new coroutine that is cancelled when the ViewModel is cleared, and
        // overlapping calls all post into the same LiveData.
        repo.sendOtp(mobileNo).collect {
            // postValue keeps only the latest value if several arrive before the main thread runs,
            // so observers may miss intermediate results.
            _responseSentOtp.postValue(it)
        }
    }
    fun verifyOtp(mobile: String, otp: String, requestId: String) =
        viewModelScope.launch {
            repo.verifyOtp(mobile, otp, token!!, requestId).collect {
                _responseOtpVerify.postValue(it)
            }
        }
}
