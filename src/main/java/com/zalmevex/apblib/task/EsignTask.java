/*
 * Queues a POST of an e-sign request and posts the outcome as an EsignEvent on the bus. call()
 * only checks connectivity, builds the Gson body and queues the request; mListener turns the later
 * JSON reply or VolleyError into an EsignResponse. When the device is offline, the listener's
 * error method is called directly with a NotOnlineError, so subscribers see the same event type on
 * success, network failure and no connection.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.EsignRequestDTO;
import com.zalmevex.apblib.event.EsignEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.EsignResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Get Esign data task
 */

public class EsignTask implements Callable<Void> {

    private static final String LOG_TAG = "EsignTask";
    private static final String ACTION = "esign.action";

    /**
     * Static, so it is fixed at class initialization and shared by all instances.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String URL = BASE_URL + ACTION;
    private EsignRequestDTO data;

    public EsignTask(EsignRequestDTO data) {
        this.data = data;
    }

    /**
     * One object handles both callbacks of the request; each callback posts exactly one event.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, "Error : " + volleyError.getMessage());
            BusProvider.getInstance().post(new EsignEvent(new EsignResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + jsonObject.toString());
            BusProvider.getInstance().post(new EsignEvent(new EsignResponse(jsonObject)));
        }
    };

    @Override
    public Void call() throws Exception {

        // Returning here skips the request entirely; the error event is posted synchronously on
        // the caller's thread.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String reqBody = new Gson().toJson(data);

        APBRequest request = new APBRequest(Request.Method.POST, URL, reqBody, mListener, mListener, true, false);
        // 50000 ms first timeout and one retry; with multiplier 1 the retry's timeout becomes
        // 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
