/*
 * Declares one suspend lookup of receipt data by transaction id, delivered as a Flow of
 * MAtmResult<PrintReceiptResponse>.
 */
package com.garnerex.aeps.feature.microatm.repository.print;

import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MAtmPrintRepo {
    Object getReceiptData(String txnId, Continuation<? super Flow<? extends MAtmResult<PrintReceiptResponse>>> continuation);
}
