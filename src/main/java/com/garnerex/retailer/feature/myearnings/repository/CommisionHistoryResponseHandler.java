/*
 * Turns the two callbacks of a commission-history network listener into the single result of one
 * RxJava subscription. The repository builds one handler per subscription around that
 * subscription's emitter. Success and failure both wrap their argument in an APBCommonRestResponse
 * and finish through onSuccess, so this Single never signals an RxJava error.
 */
package com.garnerex.retailer.feature.myearnings.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.ResponseRestError;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.CommisionHistoryResponse;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

public final class CommisionHistoryResponseHandler implements BaseVolleyResponseListener<CommisionHistoryResponse> {
    /**
     * Emitter of the one subscription this handler serves, set once by the constructor.
     */
    final SingleEmitter<APBCommonRestResponse<CommisionHistoryResponse.DataDTO>> emitter;

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onErrorResponse(VolleyError error) {
        // A null error throws here before the emitter is touched, so that subscription gets no
        // result.
        Intrinsics.checkNotNullParameter(error, "error");
        new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
        // The network error is delivered as a value, not via onError, so subscribers must inspect
        // the wrapped response to tell failure from data.
        this.emitter.onSuccess(new APBCommonRestResponse<>(error));
    }

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onResponse(CommisionHistoryResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    CommisionHistoryResponseHandler(SingleEmitter<APBCommonRestResponse<CommisionHistoryResponse.DataDTO>> singleEmitter) {
        this.emitter = singleEmitter;
    }
}
