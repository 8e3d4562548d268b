/*
 * Passes the outcome of the OTP request to the Single. The error and the response each go through
 * onSuccess, wrapped by the matching SendOTPIntraResponse constructor, so this listener never
 * signals onError and subscribers must inspect the response.
 */
package com.zalmevex.apblib.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse;
import com.android.volley.VolleyError;

import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class SendOTPResponseListener implements BaseVolleyResponseListener<SendOTPIntraResponseDTO> {
    final SingleEmitter<SendOTPIntraResponse> emitter;

    SendOTPResponseListener(SingleEmitter<SendOTPIntraResponse> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        SendOTPIntraResponse response = new SendOTPIntraResponse(error);
        // A Volley failure still completes the Single normally, carrying the error inside the
        // response object.
        this.emitter.onSuccess(response);
    }

    @Override
    public void onResponse(SendOTPIntraResponseDTO response) {
        Intrinsics.checkNotNullParameter(response, "response");
        SendOTPIntraResponse mappedResponse = new SendOTPIntraResponse(response);
        this.emitter.onSuccess(mappedResponse);
    }
}
