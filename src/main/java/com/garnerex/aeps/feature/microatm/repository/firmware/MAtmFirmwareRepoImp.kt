/*
 * Exposes the firmware and language endpoints of the micro ATM API as cold flows that each emit a
 * single response, sending the session headers with every request and running the call on the IO
 * dispatcher. The two downloads emit the raw Retrofit response without safeApiCall, so the
 * collector must check its status and body itself. The update check and version report go through
 * safeApiCall and arrive as MAtmResult values.
 */
package com.garnerex.aeps.feature.microatm.repository.firmware

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.request.updatefirmware.UpdateVersionRequest
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

class MAtmFirmwareRepoImp : BaseMAtmRepo(), MAtmFirmwareRepo {

    override suspend fun downloadFirmware(): Flow<Response<ResponseBody>> {
        // Nothing is requested until the flow is collected; flowOn moves only the upstream emit
        // onto IO, leaving collection in the caller's context.
        return flow { emit(apiService.downloadFirmware(getSessionHeaderMap())) }.flowOn(
            coroutineDispatcherProvider.io
        )
    }

    override suspend fun downloadLanguage(): Flow<Response<ResponseBody>> {
        return flow { emit(apiService.downloadLanguage(getSessionHeaderMap())) }.flowOn(coroutineDispatcherProvider.io)
    }

    override suspend fun getUpdates(): Flow<MAtmResult<GetUpdateResponse>> {
        return flow { emit(safeApiCall { apiService.getUpdates(getSessionHeaderMap()) }) }.flowOn(coroutineDispatcherProvider.io)
    }

    override suspend fun updateFirmwareVersion(updateVersion: String): Flow<MAtmResult<TerminalDetailResponse>> {
        return flow {
            emit(
                safeApiCall {
                    apiService.updateFirmwareVersion(
                        getSessionHeaderMap(), getVersionRequest(updateVersion)
                    )
                }
            )
        }.flowOn(coroutineDispatcherProvider.io)
    }

    /**
     * Builds the request body that updateFirmwareVersion sends, carrying the version string
     * unchanged.
     */
    fun getVersionRequest(updateVersion: String): UpdateVersionRequest {
        return UpdateVersionRequest(updateVersion)
    }
}
