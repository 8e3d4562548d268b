/*
 * Serves device data for the micro ATM feature: terminal details come from the API as a one-value
 * flow, run on the IO dispatcher and wrapped by safeApiCall into an MAtmResult, while device rows
 * are read straight from the local database through its device detail DAO.
 */
package com.garnerex.aeps.feature.microatm.repository.devicelist

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeviceListRepoImp : BaseMAtmRepo(), DeviceListRepo {

    override suspend fun getTerminalDetails(): Flow<MAtmResult<TerminalDetailResponse>> {
        return flow { emit(safeApiCall { apiService.getTerminalDetails(getSessionHeaderMap()) }) }.flowOn(
            coroutineDispatcherProvider.io
        )
    }

    override suspend fun getAllDeviceFromDB(): List<DeviceDetailEntity> {
        return microAtmDb.deviceDetailDao().getAll()
    }

    override suspend fun getDeviceDetails(deviceId: String): List<DeviceDetailEntity> {
        return microAtmDb.deviceDetailDao().getDeviceDetailsEntity(deviceId)
    }

    /**
     * Runs the same DAO query as getAllDeviceFromDB but without suspending, so the read happens on
     * the caller's thread.
     */
    override fun getDevicesList(): List<DeviceDetailEntity> {
        return microAtmDb.deviceDetailDao().getAll()
    }
}
