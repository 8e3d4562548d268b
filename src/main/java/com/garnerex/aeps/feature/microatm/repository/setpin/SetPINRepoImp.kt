/*
 * Wraps the micro-ATM set-PIN backend calls, each returned as a cold Flow that emits one
 * MAtmResult from safeApiCall and runs its work on the io dispatcher. postMPin starts the sequence
 * by creating a fresh request id and storing it in MAtmTxnDataSingelton. setCustomerPIN later
 * reads that same id for its session headers, so postMPin must have been collected first in the
 * same transaction. The terminal id and amount for the MPIN request also come from that singleton.
 */
package com.garnerex.aeps.feature.microatm.repository.setpin

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinScope
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import com.garnerex.aeps.feature.microatm.others.extension.PinPadToBioMetricRequestKt.toBioMetricRequest
import com.garnerex.core.biometric.pidblock.PIDDataClass

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetPINRepoImp : BaseMAtmRepo(), SetPINRepo {

    override suspend fun postMPin(
        mPin: String,
        token: String,
        mobileNumber: String
    ): Flow<MAtmResult<MPinResponse>> {
        // The flow is cold, so the UUID and the singleton write happen on each collection, not
        // when postMPin is called; collecting twice replaces the stored request id.
        return flow {
            val requestId = UUID.randomUUID().toString()
            // Saved so that setCustomerPIN sends the same request id in its headers.
            MAtmTxnDataSingelton.instance.requestId = requestId
            // The IMEI falls back to the empty default when it was never saved, and terminalId
            // must already be set in the singleton or the !! throws.
            val mPinScope = MPinScope(
                requestId,
                APBSharedPrefrenceUtil.getString("imei", ""),
                MAtmTxnDataSingelton.instance.terminalId!!,
                MAtmTxnDataSingelton.instance.amount,
            )
            this.emit(
                safeApiCall {
                    apiService.postMPin(
                        getSessionHeaderMap(
                            requestId,
                            token
                        ), getMPinRequest(mPin, mobileNumber, mPinScope)
                    )
                }
            )
        }.flowOn(coroutineDispatcherProvider.io)
    }

    override suspend fun validateBiometric(
        consent: String,
        mobileNumber: String,
        biometricType: String,
        pidData: PIDDataClass
    ): Flow<MAtmResult<BioMetricDataRes>> {
        return flow {
            this.emit(
                safeApiCall {
                    apiService.validateBiometricData(
                        getHeaderMap(),
                        toBioMetricRequest(pidData, mobileNumber, consent, biometricType)
                    )
                }
            )
        }.flowOn(coroutineDispatcherProvider.io)
    }

    override suspend fun setCustomerPIN(token: String): Flow<MAtmResult<SetPINRes>> {
        return flow {
            this.emit(
                safeApiCall {
                    apiService.setPIN(
                        getSessionHeaderMap(MAtmTxnDataSingelton.instance.requestId!!, token),
                        getSetPINReq()
                    )
                }
            )
        }.flowOn(coroutineDispatcherProvider.io)
    }

    override suspend fun validateCustomerDetails(
        mobileNumber: String,
        maskedCardNumber: String
    ): Flow<MAtmResult<CustomerDetailsRes>> {
        return flow {
            this.emit(
                safeApiCall {
                    apiService.validateCustomerDetails(
                        getSessionHeaderMap(),
                        getValidateCustomerReq(mobileNumber, maskedCardNumber)
                    )
                }
            )
        }.flowOn(coroutineDispatcherProvider.io)
    }
}
