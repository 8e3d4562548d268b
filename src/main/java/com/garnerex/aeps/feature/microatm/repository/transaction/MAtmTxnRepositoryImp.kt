/*
 * Repository that sends micro-ATM requests (receipt update, status enquiry, terminal details,
 * MPIN, sale) through apiService, wrapping each call in safeApiCall so failures come back as
 * MAtmResult.Error instead of exceptions. Most methods return a cold flow that emits one result on
 * the IO dispatcher, while enquiry is a plain suspend function that polls. Methods share state
 * through MAtmTxnDataSingelton: postMPin stores a fresh requestId there, and postTxn and
 * enquiryData read requestId, terminalId, txnTypeServer, maskCardNo and amount from it. Those
 * fields must be set before either is collected, or the !! throws. postTxn sets txnState to
 * PROGRESS, and enquiry then moves it to a final state.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinRequest
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinScope
import com.garnerex.aeps.feature.microatm.modal.request.updatereceipt.UpdateReceiptReq
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.others.extension.MapTxnObjectKt.toTxnRequest
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.UUID

class MAtmTxnRepositoryImp : BaseMAtmRepo(), MAtmTxnRepository {
    override suspend fun updateReceipt(
        attempt: Int,
        agentId :String
    ): Flow<MAtmResult<TxnResponse>> = flow {
        // The ID is made inside the flow, so each collection gets a new one, and the same ID goes
        // into both the session headers and the receipt body.
        val requestId = UUID.randomUUID().toString()
        emit(
            safeApiCall {
                apiService.postUpdateReceipt(
                    getSessionHeaderMap(requestId),
                    getUpdateReceipt(requestId, agentId)
                )
            }
        )
    }.flowOn(coroutineDispatcherProvider.io)

    /**
     * Polls by recursion, keeping one stack frame per attempt. Starting at attempt 0 with a status
     * that stays 2, calls run for attempts 0 through 31, which is 32 requests with 31 one-second
     * waits, and attempt 31 is returned as is. An error waits ten seconds before the next try.
     */
    override suspend fun enquiry(map: Map<String, String>, requestId: String, attempt: Int): MAtmResult<TxnResponse> {
            // The requestId goes to the enquiry call as an argument rather than into the session
            // headers.
            val response = safeApiCall { apiService.enquireAboutTransaction(getSessionHeaderMap(), requestId) }
            // This runs before the retry check, so txnState follows every response, including the
            // final one returned past the attempt limit.
            handleEnquiryResponse(response)

            // If attempt is greater than 30, return the current response.
            if (attempt > 30) {
                return response
            }

            when (response) {
                is MAtmResult.Success -> {
                    // Check if the status is pending, and retry if it is.
                    if (response.data?.meta?.status == 2) {
                        delay(1000)
                        // The nested call finishes before this line returns, and each level runs
                        // handleEnquiryResponse, so txnState ends at the last enquiry's status
                        // and the caller receives that last enquiry's response.
                        return enquiry(map, requestId, attempt + 1)
                    }
                }
                is MAtmResult.Error -> {
                    // Retry on error after a delay.
                    delay(10000)
                    return enquiry(map, requestId, attempt + 1)
                }
            }

            // Return the response if no retries are needed.
            return response
        }


    /**
     * Maps meta.status to txnState: 2 is PENDING, 1 is SALE_FAILED, and 3, 4 and 0 are
     * SALE_SUCCESS. Any other code, or null data or meta, leaves txnState unchanged, and any Error
     * result sets SALE_FAILED.
     */
    private fun handleEnquiryResponse(response: MAtmResult<TxnResponse>) {
        if (response is MAtmResult.Success) {
            if (response.data?.meta?.status == 2) {
                MAtmTxnDataSingelton.instance.txnState = TxnState.PENDING
            } else if (response.data?.meta?.status == 1) {
                MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_FAILED
            } else if (response.data?.meta?.status == 3) {
                MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_SUCCESS
            } else if (response.data?.meta?.status == 4) {
                MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_SUCCESS
            } else if (response.data?.meta?.status == 0) {
                MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_SUCCESS
            }
        } else if (response is MAtmResult.Error) {
            MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_FAILED
        }
    }

    override suspend fun enquiryData(attempt: Int): Flow<MAtmResult<TxnResponse>> {
        // The salt is read from resources when enquiryData is called, not when the flow is
        // collected, and the production flag picks which string is used.
        val salt = if (APBLibApp.isProduction())
            APBLibApp.context.getString(R.string.matm_production_salt)
        else
            APBLibApp.context.getString(R.string.matm_sit_salt)

        return flow {
            // The hash covers terminalId, requestId, server transaction type, masked card number
            // and amount plus the salt, so all of them must already be in the singleton.
            val hash = generateHash(
                MAtmTxnDataSingelton.instance.terminalId!!, MAtmTxnDataSingelton.instance.requestId!!,
                MAtmTxnDataSingelton.instance.txnTypeServer!!, MAtmTxnDataSingelton.instance.maskCardNo!!,
                MAtmTxnDataSingelton.instance.amount, salt
            )
            getTransactionHeaderMap(MAtmTxnDataSingelton.instance.requestId!!,hash)
            emit(
                safeApiCall { apiService.enquireAboutTransaction(getSessionHeaderMap(), MAtmTxnDataSingelton.instance.requestId!!) }
            )
        }
    }

    /**
     * Uses getHeaderMap rather than the session headers, so it needs no requestId.
     */
    override suspend fun getTerminalDetails(): Flow<MAtmResult<TerminalDetailResponse>> = flow {
            emit(
                safeApiCall { apiService.getTerminalDetails(getHeaderMap()) }
            )
        }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun postMPin(mPin: String, mobileNumber: String): Flow<MAtmResult<MPinResponse>> = flow {
        val requestId = UUID.randomUUID().toString()
        // Stored so that a later postTxn or enquiryData hashes and sends this same requestId.
        MAtmTxnDataSingelton.instance.requestId = requestId
        // An IMEI missing from preferences is sent as an empty string.
        val imei = APBSharedPrefrenceUtil.getString("imei","")
        val terminalId = MAtmTxnDataSingelton.instance.terminalId!!
        val amount = MAtmTxnDataSingelton.instance.amount
        val scope = MPinScope(requestId, imei, terminalId, amount)
        emit(
            safeApiCall { apiService.postMPin(getSessionHeaderMap(), getMPinRequest(mPin, mobileNumber, scope)) }
        )
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun postTxn(token: String): Flow<MAtmResult<TxnResponse>> {
        val salt = if (APBLibApp.isProduction())
            APBLibApp.context.getString(R.string.matm_production_salt)
        else
            APBLibApp.context.getString(R.string.matm_sit_salt)

        // The hash and headers are built at collection time, so they use the singleton values
        // current then, together with the MPIN token passed in.
        return flow {
            val hash = generateHash(
                MAtmTxnDataSingelton.instance.terminalId!!, MAtmTxnDataSingelton.instance.requestId!!,
                MAtmTxnDataSingelton.instance.txnTypeServer!!, MAtmTxnDataSingelton.instance.maskCardNo!!,
                MAtmTxnDataSingelton.instance.amount, salt
            )
            val map = getTransactionHeaderMap(MAtmTxnDataSingelton.instance.requestId!!, hash, token)
            // Set before the sale request is sent, so txnState reads PROGRESS even if the call
            // fails. Only enquiry's handling moves it on from there.
            MAtmTxnDataSingelton.instance.txnState = TxnState.PROGRESS
            emit(
                safeApiCall { apiService.postSale(map, toTxnRequest(MAtmTxnDataSingelton.instance)) }
            )
        }.flowOn(coroutineDispatcherProvider.io)
    }

    private fun getMPinRequest(mPin: String, mobileNumber: String, scope: MPinScope): MPinRequest {
        val mPinRequest = MPinRequest(
            mpin = mPin,
            userId = mobileNumber,
            scope = scope
        )

        return mPinRequest
    }
    /**
     * A null emvChipData is sent as an empty string, but code, additionalMessage and orgRequestId
     * must be non-null or the !! throws.
     */
    private fun getUpdateReceipt(requestId: String , bcId: String): UpdateReceiptReq {
        var emvChipData = if (MAtmTxnDataSingelton.instance.emvChipData==null) "" else MAtmTxnDataSingelton.instance.emvChipData!!
        if (MAtmTxnDataSingelton.instance.txnState===TxnState.SALE_SUCCESS){
             return  UpdateReceiptReq(MAtmTxnDataSingelton.instance.code!! ,
                MAtmTxnDataSingelton.instance.additionalMessage!!,
                emvChipData,
                 MAtmTxnDataSingelton.instance.orgRequestId!!,requestId, MAtmUtils.getClientId(),
                 bcId
            )

        }else{
            return  UpdateReceiptReq(MAtmTxnDataSingelton.instance.code!! ,
                MAtmTxnDataSingelton.instance.additionalMessage!!,
                emvChipData,
                MAtmTxnDataSingelton.instance.orgRequestId!!,requestId, MAtmUtils.getClientId(),
                bcId
            )
        }

    }

    /**
     * Walks the entries with an explicit iterator so the entry can be removed while iterating.
     * Only the first key exactly equal to "Hash" is dropped, and the loop then stops.
     */
    private fun removeHasFromMap(txnRequestHeaderMap: MutableMap<String, String>) {
        val iterator = txnRequestHeaderMap.entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().key == "Hash") {
                iterator.remove()
                break
            }
        }
    }
}
