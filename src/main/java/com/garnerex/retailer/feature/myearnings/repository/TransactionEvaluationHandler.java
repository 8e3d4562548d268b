/*
 * Turns the callbacks of the transaction-evaluation request into a single RxJava emission. It uses
 * the same response type as the summary handler but is a separate class, created by its own
 * repository factory for each subscription. Success and error both wrap their argument in an
 * APBCommonRestResponse and complete the emitter through onSuccess.
 */
package com.garnerex.retailer.feature.myearnings.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.ResponseRestError;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummaryResponse;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

public final class TransactionEvaluationHandler implements BaseVolleyResponseListener<TransactionSummaryResponse> {
    /**
     * Emitter of the subscription that started this evaluation request.
     */
    final SingleEmitter<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> emitter;

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onErrorResponse(VolleyError error) {
        // If the error is null this throws first, so onSuccess is never called.
        Intrinsics.checkNotNullParameter(error, "error");
        new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
        // The error is wrapped and emitted as a value; the Single is not failed.
        this.emitter.onSuccess(new APBCommonRestResponse<>(error));
    }

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onResponse(TransactionSummaryResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The summary-typed response from the evaluation call, wrapped for subscribers.
        this.emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    TransactionEvaluationHandler(SingleEmitter<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> singleEmitter) {
        this.emitter = singleEmitter;
    }
}
