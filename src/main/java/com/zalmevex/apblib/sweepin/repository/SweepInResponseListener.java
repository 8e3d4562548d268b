/*
 * Completes a pending sweep-in Single from a Volley callback by wrapping either the parsed reply
 * or the VolleyError in an APBCommonRestResponse and passing it to onSuccess.
 */
package com.zalmevex.apblib.sweepin.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO;
import com.android.volley.VolleyError;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
@SuppressWarnings("WeakerAccess")
public final class SweepInResponseListener implements BaseVolleyResponseListener<SweepInResponseDTO> {

    /**
     * Emitter of the one subscription this listener was created for; once that subscriber
     * disposes, the emitter drops any later signal, so a late reply is ignored.
     */
    final SingleEmitter<APBCommonRestResponse<SweepInResponseDTO.DataDTO>> $emitter;

    @Override
    public void onResponse(@NotNull SweepInResponseDTO response) {
        Intrinsics.checkNotNullParameter(response, "response");
        $emitter.onSuccess(new APBCommonRestResponse<>(response));
    }

    SweepInResponseListener(SingleEmitter<APBCommonRestResponse<SweepInResponseDTO.DataDTO>> emitter) {
        $emitter = emitter;
    }

    @Override
    public void onErrorResponse(@NotNull VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        $emitter.onSuccess(new APBCommonRestResponse<>(error));
    }
}
