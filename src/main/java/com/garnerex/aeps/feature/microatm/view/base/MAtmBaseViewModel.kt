/*
 * Shared ViewModel for the micro-ATM screens, wrapping the POS instance from PosObject with key
 * injection, Bluetooth checks and an activation lookup. Key injection is a two-step chain:
 * loadKeysIntoDevice passes the response data to loadKey, and only a zero result goes on to
 * loadMoreKeys, which calls initDeviceOtherParams. Observers get the outcome through
 * keyLoadingResponse as one Int: 0 when both steps succeed, otherwise the first nonzero error
 * code.
 */
package com.garnerex.aeps.feature.microatm.view.base

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmevex.apblib.BuildConfig
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.db.DbManager
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.dispatcher.CoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.Data
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmTestData
import com.garnerex.aeps.feature.microatm.others.factories.PosObject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MAtmBaseViewModel: ViewModel() {

    val coroutineDispatcherProvider: CoroutineDispatcherProvider by lazy {
        RealCoroutineDispatcherProvider()
    }

    protected val iPos: IPOS by lazy {
        PosObject.getPosInstance()
    }

    /**
     * postValue works from any thread, so the POS callbacks can report from whichever thread they
     * run on.
     */
    private val _keyLoading: MutableLiveData<Int> = MutableLiveData()
    val keyLoadingResponse: LiveData<Int> = _keyLoading

    private fun loadKeys(response: KeyInjectionResponse?) {
        // A null response does nothing: no key load is attempted and no value is posted, so
        // observers get no result.
        response?.let {
            iPos.loadKey(object : MicroAtmCallBack {
                override fun data(error: Int, data: Any) {
                    if (error == 0){
                        loadMoreKeys()
                        return
                    }
                    _keyLoading.postValue(error)
                }
            }, it.data)
        }
    }

    private fun setHardCodedValues(): KeyInjectionResponse {
        return KeyInjectionResponse(Meta("", "", 1), Data())
            .apply {
                if (BuildConfig.DEBUG) {
                    data.apply {
                        iksn = MAtmTestData.IKSN
                        ipek = MAtmTestData.IPEK
                        kcv = MAtmTestData.KCV
                    }
                }
            }
    }


    /**
     * Returns false when the device has no Bluetooth adapter, as well as when the adapter is off.
     */
    fun isBlueToothOn(): Boolean {
        BluetoothAdapter.getDefaultAdapter()?.let {
            return it.isEnabled
        } ?: return false
    }

    /**
     * Null means no adapter exists; otherwise the Boolean says whether the enable request was
     * accepted, not that Bluetooth is already on.
     */
    fun enableBluetooth(): Boolean? {
        BluetoothAdapter.getDefaultAdapter()?.let {
           return it.enable()
        } ?: return null
    }

    /**
     * Looks up the paired device and queries the database on the IO dispatcher, then switches to
     * main for the callback; with no paired device the callback is never invoked.
     */
    fun isDeviceActivated(callback: (data: List<DeviceDetailEntity>) -> Unit) = viewModelScope.launch(coroutineDispatcherProvider.io) {
        iPos.getPairedDevice()?.let {
            val result = DbManager.INSTANCE.deviceDetailsDao.getDeviceDetailsEntity(it.deviceMac)
            withContext(coroutineDispatcherProvider.main) {
                callback(result)
            }
        }
    }

    fun loadKeysIntoDevice(response: KeyInjectionResponse?) {
        loadKeys(response)
    }

    fun loadMoreKeys() {
        iPos.initDeviceOtherParams(object : MicroAtmCallBack {
            override fun data(error: Int, data: Any) {
                if (error == 0){
                    _keyLoading.postValue(0)
                    return
                }
                _keyLoading.postValue(error)
            }
        })
    }

}
