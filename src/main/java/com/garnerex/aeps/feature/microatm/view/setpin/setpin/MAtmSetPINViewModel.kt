/*
 * Forwards two micro-ATM PIN requests, setting a customer PIN and posting an MPIN, to a
 * repository. Each call launches a coroutine in viewModelScope that collects the repository's flow
 * and posts every emitted result to a private MutableLiveData exposed read-only to the UI.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.setpin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepo
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MAtmSetPINViewModel : MAtmBaseViewModel() {

    private val repo: SetPINRepo = SetPINRepoImp()

    private val _responseSetCustomerPIN = MutableLiveData<MAtmResult<SetPINRes>>()
    internal val responseSetCustomerPIN: LiveData<MAtmResult<SetPINRes>> =
        _responseSetCustomerPIN


    private val _mPinResponse = MutableLiveData<MAtmResult<MPinResponse>>()
    internal val mPinResponse: LiveData<MAtmResult<MPinResponse>> = _mPinResponse




    /**
     * Read once at construction, so a number saved later is not used by postMPin.
     */
    private val userId: String = APBSharedPrefrenceUtil.getString("mobileNo", "")



    fun setCustomerPIN(token: String) = viewModelScope.launch {
        repo.setCustomerPIN(token).collect {
            // postValue allows posting off the main thread; results posted in quick succession may
            // reach observers only as the latest one.
            _responseSetCustomerPIN.postValue(it)
        }
    }

    fun postMPin(mPin: String, token: String) = viewModelScope.launch {
        repo.postMPin(mPin, token, userId).collect {
            _mPinResponse.postValue(it)
        }
    }
}
