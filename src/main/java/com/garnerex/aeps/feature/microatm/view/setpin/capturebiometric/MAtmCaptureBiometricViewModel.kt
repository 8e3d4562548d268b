/*
 * Sends a captured biometric block, with its consent reference, mobile number and biometric type,
 * to the set-PIN repository for validation. Each emitted result is republished on a LiveData,
 * which the calling fragment observes to navigate or to show an error.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.capturebiometric

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepo
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import com.garnerex.core.biometric.pidblock.PIDDataClass
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MAtmCaptureBiometricViewModel: MAtmBaseViewModel() {
    private val repo:SetPINRepo = SetPINRepoImp()

    private val _responseValidateBiometric = MutableLiveData<MAtmResult<BioMetricDataRes>>()
    /**
     * Being internal, this read-only view is visible only within the module, while writes stay
     * private to this view model.
     */
    internal val responseValidateBiometric : LiveData<MAtmResult<BioMetricDataRes>> = _responseValidateBiometric

    fun validateCustomerBiometric(consent: String, mobileNumber: String, biometricType: String, pidDataClass: PIDDataClass) =
        viewModelScope.launch {
            repo.validateBiometric(consent, mobileNumber, biometricType, pidDataClass).collect{
                _responseValidateBiometric.postValue(it)
            }
        }
}
