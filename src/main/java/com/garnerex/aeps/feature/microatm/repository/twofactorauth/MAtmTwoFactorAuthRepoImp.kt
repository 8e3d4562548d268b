/*
 * Sends and verifies one-time passwords through apiService. Each method wraps one call in
 * safeApiCall, emits that single result from a cold flow, and uses flowOn to move the request onto
 * the provider's io dispatcher.
 */
package com.garnerex.aeps.feature.microatm.repository.twofactorauth

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import com.garnerex.aeps.feature.microatm.repository.devicelist.otp.OtpRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MAtmTwoFactorAuthRepoImp: BaseMAtmRepo(), OtpRepo {

    /**
     * The request is sent only when the flow is collected, and each new collection sends it again.
     */
    override suspend fun sendOtp(mobile: String): Flow<MAtmResult<OtpResponse>> = flow {
        emit(safeApiCall {
            apiService.sendOtp(getHeaderMap(), getOtpRequest(mobile))
        })
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun verifyOtp(
        mobile: String,
        otp: String,
        token: String,
        requestId: String,
    ): Flow<MAtmResult<OtpResponse>> = flow {
        emit(safeApiCall {
            // The token goes into both the verify headers and the request body, while requestId
            // goes only into the headers.
            apiService.verifyOtp(getVerifyHeaderMap(token, requestId),
                getVerifyOtpRequest(mobile, otp, token)
            )
        })
    }.flowOn(coroutineDispatcherProvider.io)
}
