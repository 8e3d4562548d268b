/*
 * Wraps three top-up network tasks in RxJava Singles. Each public method builds whatever request
 * data it needs, and Single.create waits until subscription to build and send the task. One of the
 * private handler factories supplies the task's listener, which forwards the Volley callback to
 * the Single's emitter. Both a parsed response and a VolleyError go out through onSuccess inside
 * an APBCommonRestResponse, so a subscriber sees network failures as a success value and must
 * inspect the wrapper rather than rely on onError. No state is kept between calls.
 */
package com.garnerex.retailer.feature.loadmcashUPI.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.loadmcashUPI.dto.DistributorNumResponseDTO;
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyReqDTO;
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyResponseDTO;
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeRequestDTO;
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeResponseDTO;
import com.garnerex.retailer.feature.loadmcashUPI.task.DistributorNumberTask;
import com.garnerex.retailer.feature.loadmcashUPI.task.RequestMoneyTask;
import com.garnerex.retailer.feature.loadmcashUPI.task.UPIModeTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Builds the balance top-up network calls. Each public method returns an Single whose value wraps
 * either the parsed response or the VolleyError.
 */
public final class BalanceTopUpRepo {

    /**
     * The request DTO is built here from the arguments. The task is only created and sent when the
     * lambda passed to Single.create runs.
     */
    public final Single<APBCommonRestResponse<UPIModeResponseDTO.DataDTO>> getUpiUrl(
            String requestValue,
            int requestCode
    ) {
        final UPIModeRequestDTO upiModeRequestDTO = new UPIModeRequestDTO(requestValue, requestCode);
        // The lambda runs again on every subscription, so subscribing twice to the returned Single
        // sends two requests that share the same DTO instance.
        return Single.create(singleEmitter ->
                new UPIModeTask(upiModeRequestDTO, upiUrlHandler(singleEmitter)).request());
    }

    public final Single<APBCommonRestResponse<RequestMoneyResponseDTO.DataDTO>> requestTopUpMoney(String amount, String requestDetail) {
        // The session id is read when this method is called, not at subscription, so a Single kept
        // and subscribed later still carries the id from when it was built.
        final RequestMoneyReqDTO requestMoneyReqDTO = new RequestMoneyReqDTO(Util.getFeSessionId(), amount, requestDetail);
        return Single.create(singleEmitter ->
                new RequestMoneyTask(requestMoneyReqDTO, requestTopUpResponseHandler(singleEmitter)).request());
    }

    /**
     * This has the same shape as the other two handler factories; only the response type it
     * bridges differs.
     */
    private BaseVolleyResponseListener<DistributorNumResponseDTO> distributerResponseHandler(final SingleEmitter<APBCommonRestResponse<DistributorNumResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<DistributorNumResponseDTO>() {
            @Override
            public void onResponse(DistributorNumResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure is wrapped and emitted as a success, so code downstream that handles
                // only onError never sees a failed distributor lookup.
                emitter.onSuccess(new APBCommonRestResponse(error));
            }
        };
    }


    private BaseVolleyResponseListener<RequestMoneyResponseDTO> requestTopUpResponseHandler(final SingleEmitter<APBCommonRestResponse<RequestMoneyResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<RequestMoneyResponseDTO>() {
            @Override
            public void onResponse(RequestMoneyResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // As with the other handlers, a failed money request reaches subscribers as a
                // normal value and has to be detected through the wrapper.
                emitter.onSuccess(new APBCommonRestResponse(error));
            }
        };
    }

    private BaseVolleyResponseListener<UPIModeResponseDTO> upiUrlHandler(final SingleEmitter<APBCommonRestResponse<UPIModeResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<UPIModeResponseDTO>() {
            @Override
            public void onResponse(UPIModeResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse(error));
            }
        };
    }

    /**
     * This call takes no request data, so unlike the other two public methods nothing is built
     * before subscription and the task is created entirely inside the lambda.
     */
    public final Single<APBCommonRestResponse<DistributorNumResponseDTO.DataDTO>> getDistributerNumber() {
        return Single.create(singleEmitter ->
                new DistributorNumberTask(distributerResponseHandler(singleEmitter)).request());
    }
}
