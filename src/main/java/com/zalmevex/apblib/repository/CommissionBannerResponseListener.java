package com.zalmevex.apblib.repository;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

import unnamed.io6;
import unnamed.ou3;

/**
 * Both callbacks complete the emitter through onSuccess. A network error arrives as an
 * APBCommonRestResponse wrapping the VolleyError, so subscribers inspect the wrapper for the
 * outcome.
 */
public final class CommissionBannerResponseListener implements BaseVolleyResponseListener<CommonResponseDTO<?>> {
    final io6<APBCommonRestResponse<CommonResponseDTO<?>>> emitter;

    CommissionBannerResponseListener(io6<APBCommonRestResponse<CommonResponseDTO<?>>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(CommonResponseDTO<?> response) {
        ou3.g(response, "response");
        this.emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ou3.g(error, "error");
        // Errors are wrapped here, not passed to an error callback.
        this.emitter.onSuccess(new APBCommonRestResponse<>(error));
    }
}
