/*
 * Delivers the outcome of a transaction-summary request to the one RxJava subscription whose
 * emitter the repository passed in. Both listener callbacks end in onSuccess: data is wrapped on
 * success and the VolleyError on failure. The Single therefore always completes normally when a
 * callback runs, and subscribers read the wrapper to find out which case happened.
 */
package com.garnerex.retailer.feature.myearnings.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.ResponseRestError;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummaryResponse;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

public final class TransactionSummaryResponseHandler implements BaseVolleyResponseListener<TransactionSummaryResponse> {
    /**
     * Final, package-private emitter, fixed for this handler's lifetime.
     */
    final SingleEmitter<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> emitter;

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onErrorResponse(VolleyError error) {
        // The null check throws on a null error before the emitter is reached.
        Intrinsics.checkNotNullParameter(error, "error");
        new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
        // The wrapped VolleyError becomes the Single's success value.
        this.emitter.onSuccess(new APBCommonRestResponse<>(error));
    }

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onResponse(TransactionSummaryResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The whole TransactionSummaryResponse is wrapped, typed against its DataDTO.
        this.emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    TransactionSummaryResponseHandler(SingleEmitter<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> singleEmitter) {
        this.emitter = singleEmitter;
    }
}
