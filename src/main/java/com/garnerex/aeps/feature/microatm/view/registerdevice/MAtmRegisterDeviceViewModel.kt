/*
 * Drives registration of a micro-ATM card reader around one shared, mutable KeyInjectionRequest.
 * getData fills the request from the connected IPOS device. activateDevice, registerDevice,
 * saveDeviceDetailsIntoDB and updateDeviceActivationStatus then send or store that same object.
 * Network calls collect repository flows and post each emitted MAtmResult to a LiveData the view
 * observes, while database calls run on an IO dispatcher. getData signals completion through its
 * callback, so request-sending calls should wait for it, since they read whatever the request
 * holds when they run.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.Meta
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.register.RegisterDeviceRepo
import com.garnerex.aeps.feature.microatm.repository.register.RegisterDeviceRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class MAtmRegisterDeviceViewModel : MAtmBaseViewModel() {

    /**
     * Mutated in place rather than replaced, so every later call sees fields set by earlier ones,
     * including model, which only earlier code can set.
     */
    internal var keyInjectionRequest = KeyInjectionRequest()
    private val registerDeviceRepo: RegisterDeviceRepo =
        RegisterDeviceRepoImp()
    /**
     * Each result stream has a mutable backing LiveData paired with a read-only getter for
     * observers.
     */
    internal val _keyInjctionResponse = MutableLiveData<MAtmResult<KeyInjectionResponse>>()
    internal val keyInjectionResponse: LiveData<MAtmResult<KeyInjectionResponse>>
        get() = _keyInjctionResponse
    internal val _responseActivation = MutableLiveData<MAtmResult<TerminalDetailResponse>>()
    internal val responseActivation: LiveData<MAtmResult<TerminalDetailResponse>>
        get() = _responseActivation
    internal val _responseSentOtp = MutableLiveData<MAtmResult<OtpResponse>>()
    internal val responseSentOtp: LiveData<MAtmResult<OtpResponse>> get() = _responseSentOtp
    private val _responseOtpVerify = MutableLiveData<MAtmResult<OtpResponse>>()
    internal val responseOtpVerify: LiveData<MAtmResult<OtpResponse>>
        get() = _responseOtpVerify
    private val _allDeviceList = MutableLiveData<List<DeviceDetailEntity>>()
    internal val allDeviceList: LiveData<List<DeviceDetailEntity>> get() = _allDeviceList
    internal var token: String? = ""


    /**
     * postValue lets emissions arrive from any thread; if several are posted before the main
     * thread runs, observers may see only the latest.
     */
    fun sendOtp(mobileNo: String) = viewModelScope.launch {
        registerDeviceRepo.sendOtp(mobileNo).collect {
            _responseSentOtp.postValue(it)
        }
    }

    fun verifyOtp(mobile: String, otp: String) = viewModelScope.launch {

    }

    fun activateDevice() = viewModelScope.launch {
        registerDeviceRepo.activateDevice(keyInjectionRequest).collect {
            _responseActivation.postValue(it)
        }
    }

    /**
     * Copies reader details into the request on the provider's IO dispatcher, then switches to
     * main so the callback can touch the UI.
     */
    fun getData(ipos: IPOS, macAddress: String?, callback: () -> Unit) {

        viewModelScope.launch(coroutineDispatcherProvider.io) {
            // A null macAddress leaves any previously stored address unchanged.
            macAddress?.let { keyInjectionRequest.macAddress = it }
            keyInjectionRequest.serialNumber = ipos.serialNumber
            keyInjectionRequest.name = ipos.bluetoothName
            keyInjectionRequest.firmwareVersion = ipos.firmWareVersion
            keyInjectionRequest.publicKey = ipos.publicKey

            // The id is model and serial joined with no separator, so model "M1" with serial "123"
            // gives "M1123". If either is null, the old id is kept.
            if (keyInjectionRequest.model != null && keyInjectionRequest.serialNumber != null) {
                keyInjectionRequest.id =
                    keyInjectionRequest.model.toString() + keyInjectionRequest.serialNumber.toString()
            }

            val meta = Meta()
            meta.hardwareVersion = ipos.hardWareVersion
            meta.bootloaderVersion = ipos.bootLoaderVersion
            meta.sdkVersion = ipos.sdkVersion
            meta.bluetoothVersion = ipos.bluetoothVersion
            // The serial number also becomes the terminal id in the transaction singleton, which
            // code outside this class reads.
            MAtmTxnDataSingelton.getInstance().terminalId = ipos.serialNumber

            // A fresh Meta replaces the previous one on every call, so no stale versions carry
            // over.
            keyInjectionRequest.meta = meta

            withContext(coroutineDispatcherProvider.main) {
                callback.invoke()
            }
        }
    }

    /**
     * Writes the status together with the current request, so this should run after getData has
     * filled it.
     */
    fun updateDeviceActivationStatus(status: Boolean) =
        viewModelScope.launch(Dispatchers.IO) {
            registerDeviceRepo.updateDeviceActiveStatusIntoDB(
                status,
                keyInjectionRequest
            )
        }

    /**
     * Posts whatever list the repository returns for this MAC address.
     */
    fun getDeviceDetails(macAddress: String) = viewModelScope.launch(Dispatchers.IO) {
        val result = registerDeviceRepo.getDeviceDetails(macAddress)
        _allDeviceList.postValue(result)
    }

    /**
     * Sends the token passed in here, not the token property.
     */
    fun registerDevice(token: String) = viewModelScope.launch {
        registerDeviceRepo.postKeyInjectionReq(keyInjectionRequest, token).collect {
            _keyInjctionResponse.postValue(it)
        }
    }

    /**
     * Persists the request as it stands when the call is made.
     */
    fun saveDeviceDetailsIntoDB() = viewModelScope.launch(Dispatchers.IO) {
        registerDeviceRepo.saveDeviceDetailsIntoDB(keyInjectionRequest)
    }

}
