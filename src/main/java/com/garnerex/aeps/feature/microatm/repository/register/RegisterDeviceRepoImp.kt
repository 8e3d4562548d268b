/*
 * Registers a micro-ATM device. Four methods return cold Flows, and each Flow emits the
 * safeApiCall result of one apiService request. The other three methods write or read device rows
 * through microAtmDb's device detail DAO. A request runs only when its Flow is collected, and
 * collecting the Flow again sends the request again. flowOn(io) runs the request on the io
 * dispatcher rather than the collector's.
 */
package com.garnerex.aeps.feature.microatm.repository.register

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RegisterDeviceRepoImp : BaseMAtmRepo(), RegisterDeviceRepo {

    /**
     * getActivationRequest builds the request body from the key-injection request. Unlike
     * postKeyInjectionReq, the header map is built with no request id or token.
     */
    override suspend fun activateDevice(request: KeyInjectionRequest): Flow<MAtmResult<TerminalDetailResponse>> =
        flow {

            emit(safeApiCall {
                apiService.activate(getSessionHeaderMap(), getActivationRequest(request))
            })
        }.flowOn(coroutineDispatcherProvider.io)


    override suspend fun postKeyInjectionReq(
        request: KeyInjectionRequest,
        token: String
    ): Flow<MAtmResult<KeyInjectionResponse>> =
        flow {
            emit(safeApiCall {
                apiService.postKeyInjection(
                    getSessionHeaderMap(
                        MAtmTxnDataSingelton.getInstance().requestId!!,
                        token
                    ), request
                )
            })
        }.flowOn(coroutineDispatcherProvider.io)

    /**
     * Stores the device with the active flag false. updateDeviceActiveStatusIntoDB later writes
     * the same fields with the chosen flag.
     */
    override suspend fun saveDeviceDetailsIntoDB(request: KeyInjectionRequest) {
        val deviceDetailEntity =
            DeviceDetailEntity(
                1,
                request.name,
                request.model,
                request.macAddress,
                request.serialNumber,
                request.firmwareVersion,
                false
            )
        microAtmDb.deviceDetailDao().insert(deviceDetailEntity)
    }

    override suspend fun sendOtp(mobile: String): Flow<MAtmResult<OtpResponse>> =
        flow {
            emit(safeApiCall {
                apiService.sendOtp(getHeaderMap(), getOtpRequest(mobile))
            })
        }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun updateDeviceActiveStatusIntoDB(
        isActive: Boolean,
        request: KeyInjectionRequest
    ) {
        // Built the same way as in saveDeviceDetailsIntoDB except for the last argument, so every
        // field from request is written again along with the status.
        val deviceDetailEntity =
            DeviceDetailEntity(
                1,
                request.name,
                request.model,
                request.macAddress,
                request.serialNumber,
                request.firmwareVersion,
                isActive
            )
        microAtmDb.deviceDetailDao().update(deviceDetailEntity)
    }

    override suspend fun verifyOtp(
        mobile: String,
        otp: String,
        token: String,
        sessionId: String
    ): Flow<MAtmResult<OtpResponse>> =
        flow {
            emit(safeApiCall {
                apiService.verifyOtp(
                    getVerifyHeaderMap(token),
                    getVerifyOtpRequest(mobile, otp, token)
                )
            })
        }.flowOn(coroutineDispatcherProvider.io)

    /**
     * Returns a list, so callers must handle zero or several matching rows.
     */
    override suspend fun getDeviceDetails(serialNumber: String): List<DeviceDetailEntity> {
        return microAtmDb.deviceDetailDao().getDeviceDetailsEntity(serialNumber)
    }
}
