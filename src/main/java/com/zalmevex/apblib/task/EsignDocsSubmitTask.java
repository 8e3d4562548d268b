/*
 * Submits e-sign document data by POSTing the stored DTO as JSON through APBRequest2 when run as a
 * Callable. Its base address comes from getBaseIP rather than the base URL used by the other
 * tasks. The network result and the offline check both go through one listener, which posts an
 * EsignDocsSubmitEvent on the shared bus, so call() always returns null.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.EsignDocsSubmitRequestDTO;
import com.zalmevex.apblib.event.EsignDocsSubmitEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.response.EsignDocsSubmitResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class EsignDocsSubmitTask implements Callable<Void> {

    private static final String LOG_TAG = "EsignDocsSubmitTask";
    /**
     * Taken once at class load from the app's base IP setting, not from getBaseUrl.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/onboarding/esignDocument";

    /**
     * An instance field, but built from the static base captured at class load, so every instance
     * gets the same value.
     */
    private String URL = BASE_URL + ACTION;

    private EsignDocsSubmitRequestDTO data;

    /**
     * One object serves as both the success and the error listener, so each outcome turns into the
     * same event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, error.getMessage());

            BusProvider.getInstance().post(new EsignDocsSubmitEvent(new EsignDocsSubmitResponse(error)));

        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "" + response.toString());

            BusProvider.getInstance().post(new EsignDocsSubmitEvent(new EsignDocsSubmitResponse(response)));

        }
    };

    public EsignDocsSubmitTask(EsignDocsSubmitRequestDTO data) {

        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {

            // Offline, the error event is posted at once and no request is queued.
            mListener.onErrorResponse(new NotOnlineError());

            return null;
        }

        int method = Request.Method.POST;
        Gson gonGson = new Gson();
        String jsonData = gonGson.toJson(data);

        // APBRequest2 receives the app context along with the JSON body and the single listener,
        // passed twice.
        Request<JSONObject> httpReq = new APBRequest2(method, URL, jsonData, mListener,
                mListener, APBLibApp.context);
        // 50000 ms first timeout and one retry; the multiplier of 1 doubles the retry timeout to
        // 100000 ms.
        httpReq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(httpReq);
        return null;
    }
}
