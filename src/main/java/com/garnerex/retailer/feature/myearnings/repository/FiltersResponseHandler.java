/*
 * Bridges the filters-list listener callbacks into one emission on the SingleEmitter given by the
 * repository. Both the success and error paths wrap their argument in an APBCommonRestResponse and
 * call onSuccess, so a failed request still completes the Single normally.
 */
package com.garnerex.retailer.feature.myearnings.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.ResponseRestError;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myearnings.dto.FiltersResponse;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

public final class FiltersResponseHandler implements BaseVolleyResponseListener<FiltersResponse> {
    final SingleEmitter<APBCommonRestResponse<FiltersResponse.DataDTO>> emitter;

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
        // Errors reach subscribers as a successful value holding the VolleyError, never as a
        // Single error.
        this.emitter.onSuccess(new APBCommonRestResponse<>(error));
    }

    @Override // com.zalmevex.apblib.network.BaseVolleyResponseListener
    public void onResponse(FiltersResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The whole FiltersResponse is wrapped, typed against its DataDTO.
        this.emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    FiltersResponseHandler(SingleEmitter<APBCommonRestResponse<FiltersResponse.DataDTO>> singleEmitter) {
        this.emitter = singleEmitter;
    }
}
