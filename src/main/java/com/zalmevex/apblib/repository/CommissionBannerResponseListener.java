/*
 * Bridges Volley callbacks to a single Rx emission. Both callbacks call onSuccess: the response
 * DTO or the VolleyError is wrapped in an APBCommonRestResponse, so subscribers tell success from
 * failure by looking at the wrapper.
 */
package com.zalmevex.apblib.repository;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class CommissionBannerResponseListener implements BaseVolleyResponseListener<CommonResponseDTO<?>> {
    final SingleEmitter<APBCommonRestResponse<CommonResponseDTO<?>>> emitter;

    CommissionBannerResponseListener(SingleEmitter<APBCommonRestResponse<CommonResponseDTO<?>>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(CommonResponseDTO<?> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error is emitted as a value, not via onError, so the Single completes normally even
        // when the request fails.
        this.emitter.onSuccess(new APBCommonRestResponse<>(error));
    }
}
