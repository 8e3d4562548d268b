/*
 * Wraps three GET look-ups in RxJava Singles for the onboarding address screens. Each public
 * method formats its path and passes a typed handler to get, which builds a BaseNetworkTask, picks
 * the base by environment, adds headers and sends it. Single.create is lazy, so a request is sent
 * only on subscription, and again for every subscription. handler never calls onError: both the
 * reply and the VolleyError go to onSuccess inside APBCommonRestResponse, so callers check the
 * wrapper instead.
 */
package com.garnerex.retailer.feature.retonboarding.repository;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retonboarding.dto.GetCityListResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.GetStateListResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO;

import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Address look-ups for onboarding: the city, state and circle of a pin code, the list of states
 * and the cities of a state. Like RetailerOnboardRepository, each call returns a Single that
 * always succeeds with an APBCommonRestResponse, wrapping either the reply or the network error.
 */
public final class PincodeLookUpRepo {

    /**
     * %s is filled by String.format with the raw pin code, which is not encoded, for example
     * 110001 gives ret/api/v1/pincode/110001.
     */
    private static final String PINCODE_ACTION = "ret/api/v1/pincode/%s";
    private static final String STATE_LIST_ACTION = "ret/api/v1/states";
    private static final String CITY_LIST_ACTION = "ret/api/v1/states/%s/cities";

    public final Single<APBCommonRestResponse<PincodeResponseDTO.DataDTO>> pincodeLookUp(final String pinCode) {
        // The explicit type witness ties the data type D to the reply class, so the Single's type
        // matches PincodeResponseDTO's data.
        return Single.create(emitter ->
                get(String.format(PINCODE_ACTION, pinCode), PincodeResponseDTO.class, this.<PincodeResponseDTO.DataDTO, PincodeResponseDTO>handler(emitter)));
    }

    public final Single<APBCommonRestResponse<GetStateListResponseDTO.DataDTO>> getStateList() {
        return Single.create(emitter ->
                get(STATE_LIST_ACTION, GetStateListResponseDTO.class, this.<GetStateListResponseDTO.DataDTO, GetStateListResponseDTO>handler(emitter)));
    }

    public final Single<APBCommonRestResponse<GetCityListResponseDTO.DataDTO>> getCityList(final String state) {
        // The state value is put into the path as given.
        return Single.create(emitter ->
                get(String.format(CITY_LIST_ACTION, state), GetCityListResponseDTO.class, this.<GetCityListResponseDTO.DataDTO, GetCityListResponseDTO>handler(emitter)));
    }

    private <R> void get(String action, Class<R> clazz, BaseVolleyResponseListener<R> listener) {
        // GET with a null body.
        BaseNetworkTask<R> task = new BaseNetworkTask<>(Request.Method.GET, action, null, clazz, listener, true);
        // Production uses the library base URL; any other build uses the base IP.
        String baseUrl = APBLibApp.isProduction() ? APBLibApp.getBaseUrl() : APBLibApp.getBaseIP();
        // Set after construction, so the full URL replaces whatever path the task was built with.
        task.setURL(baseUrl + action);
        // Only session and channel headers; no access token is added here.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("contentId", Util.sessionId());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel", "RAPP");
        task.addHeaders(headers);
        task.request();
    }

    /**
     * R must be a CommonResponseDTO of D so that APBCommonRestResponse<D> can be built from it.
     */
    private <D, R extends CommonResponseDTO<D>> BaseVolleyResponseListener<R> handler(final SingleEmitter<APBCommonRestResponse<D>> emitter) {
        return new BaseVolleyResponseListener<R>() {
            @Override
            public void onResponse(R response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors succeed as well, so a subscriber's error handler never sees them.
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }
}
