/*
 * Completes a pending verify-customer Single from a Volley callback. A parsed reply and a
 * VolleyError are both wrapped in an APBCommonRestResponse and emitted through onSuccess, so this
 * listener never ends the Single with onError.
 */
package com.zalmevex.apblib.sweepin.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerResponseDTO;
import com.android.volley.VolleyError;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
@SuppressWarnings("WeakerAccess")
public final class VerifyCustomerResponseListener implements BaseVolleyResponseListener<VerifyCustomerResponseDTO> {

    /**
     * One listener per subscription; it holds that subscription's emitter and no other state.
     */
    final SingleEmitter<APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>> $emitter;

    public void onResponse(@NotNull VerifyCustomerResponseDTO response) {
        Intrinsics.checkNotNullParameter(response, "response");
        $emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    VerifyCustomerResponseListener(
            SingleEmitter<APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>> emitter) {
        this.$emitter = emitter;
    }

    public void onErrorResponse(@NotNull VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        $emitter.onSuccess(new APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>(error));
    }
}
