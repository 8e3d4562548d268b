/*
 * Fetches receipt data for one request id as a single-result flow on the IO dispatcher, wrapping
 * the API call in safeApiCall with the session headers.
 */
package com.garnerex.aeps.feature.microatm.repository.print

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class MAtmPrintRepoImp : BaseMAtmRepo(), MAtmPrintRepo {

    /**
     * Nothing runs until the flow is collected, and each collection makes a fresh call.
     */
    override suspend fun getReceiptData(requestId:String): Flow<MAtmResult<PrintReceiptResponse>> = flow {
        emit(safeApiCall {
            apiService.getPrintReceiptData(getSessionHeaderMap(),requestId)
        })
    }.flowOn(coroutineDispatcherProvider.io)

}
