/*
 * Sends the e-sign request and reports the result on the event bus. call() checks connectivity,
 * turns the request DTO into JSON with Gson and queues a POST on the app-wide request queue, then
 * returns at once. mListener later wraps either the JSON reply or the error in an
 * EsignProfileResponse inside an EsignProfileEvent. The offline case goes through the same error
 * callback, so subscribers handle one event type for every outcome.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.EsignProfileRequestDTO;
import com.zalmevex.apblib.event.EsignProfileEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.EsignProfileResponse;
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
 * Get Esign Profile task
 */

public class EsignProfileTask implements Callable<Void> {

    private static final String LOG_TAG = "EsignProfileTask";
    private static final String ACTION = "getEsignProfile.action";

    /**
     * Read once, when the class is first initialized, so every instance uses the base URL in
     * effect at that moment.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String URL = BASE_URL + ACTION;
    private EsignProfileRequestDTO data;

    public EsignProfileTask(EsignProfileRequestDTO data) {
        this.data = data;
    }

    /**
     * Serves as both the success and the error listener of the queued request; it runs when the
     * queue delivers the reply, after call() has returned.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, "Error : " + volleyError.getMessage());
            BusProvider.getInstance().post(new EsignProfileEvent(new EsignProfileResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + jsonObject.toString());
            BusProvider.getInstance().post(new EsignProfileEvent(new EsignProfileResponse(jsonObject)));
        }
    };

    @Override
    public Void call() throws Exception {

        // Offline, the error event is posted on the calling thread and no request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // Gson turns a null data object into the JSON literal null instead of failing.
        String reqBody = new Gson().toJson(data);

        APBRequest request = new APBRequest(Request.Method.POST, URL, reqBody, mListener, mListener, true, false);
        // Volley timeout of 50000 ms with one retry; the multiplier 1 doubles the timeout, so the
        // retry may wait up to 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
