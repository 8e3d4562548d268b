/*
 * Adapts the total-commission listener callbacks into one emission on the SingleEmitter supplied
 * by the repository for a single subscription. Both callbacks wrap their argument in an
 * APBCommonRestResponse and call onSuccess, so a network failure arrives as a normal value and
 * subscribers must check the wrapper to tell failure from data.
 */
package com.garnerex.retailer.feature.myearnings.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.ResponseRestError;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

public final class TotalCommisionResponseHandler implements BaseVolleyResponseListener<TotalCommisionsResponse> {
    /**
     * Set once by the constructor, which only classes in this package can call.
     */
    final SingleEmitter<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>> emitter;

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onErrorResponse(VolleyError error) {
        // A null argument throws here and leaves the emitter uncompleted.
        Intrinsics.checkNotNullParameter(error, "error");
        new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
        // Failure is emitted through onSuccess, wrapped with the VolleyError.
        this.emitter.onSuccess(new APBCommonRestResponse<>(error));
    }

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onResponse(TotalCommisionsResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The full TotalCommisionsResponse goes into the wrapper, typed against its DataDTO.
        this.emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    TotalCommisionResponseHandler(SingleEmitter<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>> singleEmitter) {
        this.emitter = singleEmitter;
    }
}
