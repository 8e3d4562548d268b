/*
 * Loads micro-ATM device lists on the IO dispatcher and hands them to caller callbacks on the main
 * dispatcher. It also streams terminal-detail results to observers through LiveData.
 * deviceListRepo serves both roles, so whatever is assigned to it must also be a
 * TerminalDetailsRepo. Terminal results arrive in a fixed order: Loading, then each emitted result
 * followed by DoNothing.
 */
package com.garnerex.aeps.feature.microatm.view.deviceslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.devicelist.DeviceListRepo
import com.garnerex.aeps.feature.microatm.repository.devicelist.DeviceListRepoImp
import com.garnerex.aeps.feature.microatm.repository.devicelist.TerminalDetailsRepo
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MAtmDeviceListViewModel : MAtmBaseViewModel() {
    var deviceListRepo: DeviceListRepo = DeviceListRepoImp()
    var screenName: String? = null
    var deviceDetailResult: DeviceDetailModal? = null

    /**
     * Returns the Job so a caller can cancel or join the load. The callback always runs on the
     * main dispatcher.
     */
    fun getAllDevice(data: (List<DeviceDetailEntity>) -> Unit): Job =
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            val resultList = deviceListRepo.getAllDeviceFromDB()

            withContext(coroutineDispatcherProvider.main) { data.invoke(resultList) }
        }


    /**
     * Same IO-then-main pattern, but it reads getDevicesList and does not return its Job.
     */
    fun getAllDevices(data: (List<DeviceDetailEntity>) -> Unit) {
            viewModelScope.launch(coroutineDispatcherProvider.io) {
                val resultList = deviceListRepo.getDevicesList()
                withContext(coroutineDispatcherProvider.main) { data.invoke(resultList) }
            }
    }

    val _terminalDetailsResponse = MutableLiveData<MAtmResult<TerminalDetailResponse>>()
    internal val terminalDetailsResponse: LiveData<MAtmResult<TerminalDetailResponse>> =
        _terminalDetailsResponse

    /**
     * Loading is posted before the flow is collected, so observers show progress before the first
     * result.
     */
    fun getPairedList() = viewModelScope.launch {
        _terminalDetailsResponse.postValue(MAtmResult.Loading())
        val deviceListRepo: TerminalDetailsRepo = this@MAtmDeviceListViewModel.deviceListRepo
        val response = deviceListRepo.getTerminalDetails()
        response.collect {
            _terminalDetailsResponse.postValue(it)
            // postValue keeps only the latest pending value, so the pause lets the result reach
            // observers before DoNothing replaces it. Re-attaching observers then get DoNothing
            // instead of a replayed result.
            delay(300)
            _terminalDetailsResponse.postValue(MAtmResult.DoNothing())
        }
    }
}
