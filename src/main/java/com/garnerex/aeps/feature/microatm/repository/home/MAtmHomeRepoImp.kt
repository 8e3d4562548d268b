/*
 * Exposes the micro ATM home calls as cold flows, each running on the IO dispatcher and emitting
 * one result from safeApiCall with the session headers. Config data is passed straight through.
 * Terminal details also refresh the local device-detail table: the table is wiped, the API is
 * called, and a successful response is stored before it is emitted, so collectors see the result
 * only after the database write.
 */
package com.garnerex.aeps.feature.microatm.repository.home

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.config.MAtmConfigResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.others.extension.TerminalDetailsResponseToDeviceDetailEntityKt.toDeviceDetailEntity
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class MAtmHomeRepoImp : BaseMAtmRepo(), MAtmHomeRepo {

    override suspend fun getConfigData(): Flow<MAtmResult<MAtmConfigResponse>> = flow {
        emit(safeApiCall { apiService.getConfig(getSessionHeaderMap()) })
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun getTerminalDetails(): Flow<MAtmResult<TerminalDetailResponse>> = flow {
        // Clear the cached device details before fetching fresh ones
        microAtmDb.deviceDetailDao().nukeTable()
        val result =safeApiCall { apiService.getTerminalDetails(getSessionHeaderMap()) }
        // Only a Success with non-null data is stored. Because the table was wiped first, an error
        // or empty response leaves it empty rather than holding stale details.
        saveDeviceData(result)
        emit(result)
    }.flowOn(coroutineDispatcherProvider.io)



    private fun saveDeviceData(result: MAtmResult<TerminalDetailResponse>) {
        when(result){
            is MAtmResult.Success->{
                result.data?.let { microAtmDb.deviceDetailDao()
                    .insert(toDeviceDetailEntity(it)) }
            }
            else -> {}
        }
    }

}
