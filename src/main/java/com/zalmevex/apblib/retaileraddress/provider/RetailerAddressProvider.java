/*
 * Exposes three retailer address calls (fetch, save, and update of a skip count) as cold RxJava
 * Singles built on network task classes. On subscribe, each public method creates a fresh task
 * with a listener that holds the subscriber's emitter, then starts its request, so every
 * subscription sends its own request. The private listener factories turn the task's response or
 * VolleyError into a single APBCommonResponse emission. The class keeps no state between calls
 * beyond what each listener captures.
 */
package com.zalmevex.apblib.retaileraddress.provider;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.retaileraddress.dto.GetAddressResponseDTO;
import com.zalmevex.apblib.retaileraddress.dto.SaveAddressRequestDTO;
import com.zalmevex.apblib.retaileraddress.task.GetAddressTask;
import com.zalmevex.apblib.retaileraddress.task.SaveAddressTask;
import com.zalmevex.apblib.retaileraddress.task.UpdateSkipAddressCountTask;
import com.android.volley.VolleyError;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

/**
 * Wraps the address requests in Single. Each result, including a network error, is delivered
 * through the emitter's success path wrapped in APBCommonResponse, so subscribers must check the
 * response rather than rely on an error callback.
 */
public class RetailerAddressProvider extends BaseNetworkProvider {

    /**
     * Builds the listener for the fetch. The diamond infers DataDTO from the emitter's type, while
     * the constructor receives the whole GetAddressResponseDTO, so what the wrapper exposes is
     * decided by that constructor.
     */
    private BaseVolleyResponseListener<GetAddressResponseDTO> requestGetAddressListener(SingleEmitter<APBCommonResponse<GetAddressResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<GetAddressResponseDTO>() {
            @Override
            public void onResponse(GetAddressResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }

    /**
     * Returns a raw listener type. Its body matches requestUpdateSkipAddressListener, and both
     * parse the reply as a CommonResponseDTO.
     */
    private BaseVolleyResponseListener requestSaveAddressListener(SingleEmitter<APBCommonResponse> emitter) {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }

    private BaseVolleyResponseListener requestUpdateSkipAddressListener(SingleEmitter<APBCommonResponse> emitter) {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }

    public Single<APBCommonResponse<GetAddressResponseDTO.DataDTO>> getAddress() {
        return Single.create(new SingleOnSubscribe<APBCommonResponse<GetAddressResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<GetAddressResponseDTO.DataDTO>> emitter) throws Exception {
                // A Single emitter accepts only one success, so a new task and listener are made
                // every time subscribe runs, tying each response to the emitter that asked for it.
                GetAddressTask getAddressTask = new GetAddressTask(requestGetAddressListener(emitter));
                getAddressTask.request();
            }
        });
    }

    public Single<APBCommonResponse> saveAddress(final SaveAddressRequestDTO saveAddressRequestDTO) {
        return Single.create(new SingleOnSubscribe<APBCommonResponse>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse> emitter) throws Exception {
                // saveAddressRequestDTO is final so the anonymous subscriber can capture it;
                // resubscribing to the same Single sends the same DTO again.
                SaveAddressTask saveAddressTask = new SaveAddressTask(saveAddressRequestDTO, requestSaveAddressListener(emitter));
                saveAddressTask.request();
            }
        });
    }

    public Single<APBCommonResponse> updateAddressSkipCount() {
        return Single.create(new SingleOnSubscribe<APBCommonResponse>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse> emitter) throws Exception {
                // Takes no arguments; what the request carries is decided entirely by
                // UpdateSkipAddressCountTask.
                UpdateSkipAddressCountTask updateSkipAddressCountTask = new UpdateSkipAddressCountTask(requestUpdateSkipAddressListener(emitter));
                updateSkipAddressCountTask.request();
            }
        });
    }
}
