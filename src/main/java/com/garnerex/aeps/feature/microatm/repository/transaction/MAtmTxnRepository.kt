/*
 * Declares the micro ATM transaction calls on top of the inherited terminal details operations.
 * Each call suspends. All but enquiry return a Flow of MAtmResult.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.repository.devicelist.TerminalDetailsRepo
import kotlinx.coroutines.flow.Flow

interface MAtmTxnRepository : TerminalDetailsRepo{
    suspend fun postMPin(mpin: String,requestId: String): Flow<MAtmResult<MPinResponse>>
    /**
     * Flow elements here are nullable, so collectors must handle a null emission as well as a
     * result.
     */
    suspend fun postTxn(requestId: String): Flow<MAtmResult<TxnResponse>?>
    suspend fun enquiryData(attempt: Int = 1): Flow<MAtmResult<TxnResponse>?>
    suspend fun updateReceipt(attempt: Int = 1,receiptId: String): Flow<MAtmResult<TxnResponse>?>
    /**
     * Unlike the others, enquiry returns one MAtmResult directly, so a caller awaits it in place
     * instead of collecting a Flow.
     */
    suspend fun enquiry(txnMap: Map<String, String>,requestId: String,attempt: Int = 1): MAtmResult<TxnResponse>
}
