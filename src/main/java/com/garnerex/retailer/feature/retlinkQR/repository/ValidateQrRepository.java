/*
 * Wraps the two callback-based QR network tasks, validate and link, as RxJava Singles that view
 * models can subscribe to. Each do-method waits for a subscription, then builds its task with a
 * listener from the matching handler method and calls request(). The listener completes the Single
 * with an APBCommonRestResponse built from either the parsed response or the VolleyError. Both
 * outcomes arrive through onSuccess, so callers must check isSuccessful() on the wrapper instead
 * of relying on onError.
 */
package com.garnerex.retailer.feature.retlinkQR.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrResponseDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrResponseDTO;
import com.garnerex.retailer.feature.retlinkQR.task.LinkQrTask;
import com.garnerex.retailer.feature.retlinkQR.task.ValidateQrTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public final class ValidateQrRepository {

    public final Single<APBCommonRestResponse<ValidateQrResponseDTO.DataDTO>> doValidateQr(ValidateQrRequestDTO dto) {
        // Nothing is sent until something subscribes, and each subscription sends a new request.
        // If building or starting the task throws, Single.create routes the exception to the
        // subscriber's onError.
        return Single.create(emitter -> new ValidateQrTask(dto, verifyLinkQrHandler(emitter)).request());
    }

    public final BaseVolleyResponseListener<ValidateQrResponseDTO> verifyLinkQrHandler(SingleEmitter<APBCommonRestResponse<ValidateQrResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<ValidateQrResponseDTO>() {
            @Override
            public void onResponse(ValidateQrResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            // Network errors are delivered as a successful result wrapping the error
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    public final Single<APBCommonRestResponse<LinkQrResponseDTO>> doLinkQr(LinkQrRequestDTO dto) {
        return Single.create(emitter -> new LinkQrTask(dto, doLinkLinkQrHandler(emitter)).request());
    }

    public final BaseVolleyResponseListener<LinkQrResponseDTO> doLinkLinkQrHandler(SingleEmitter<APBCommonRestResponse<LinkQrResponseDTO>> emitter) {
        return new BaseVolleyResponseListener<LinkQrResponseDTO>() {
            @Override
            public void onResponse(LinkQrResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // This uses the same wrapping as the validate handler, so a failed link call still
                // completes the Single normally.
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }
}
