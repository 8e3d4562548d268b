/*
 * Posts a GST update and reports the outcome as a GstUpdateEvent on the bus. call() checks
 * connectivity, serializes the DTO with Gson and queues a POST built as APBRequest2 with the app
 * context, then returns. mListener wraps the JSON reply or the error in a GstUpdateResponse; the
 * offline case uses the same error callback, so every outcome yields one event.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GstUpdateRequestDTO;
import com.zalmevex.apblib.event.GstUpdateEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.GstUpdateResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GstUpdateTask implements Callable<Void> {

    private static final String LOG_TAG = "GstUpdateTask";
    private static final String ACTION = "gstUpdate.action";

    /**
     * Evaluated once at class initialization; all instances share this URL.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String URL = BASE_URL + ACTION;
    private GstUpdateRequestDTO data;

    public GstUpdateTask(GstUpdateRequestDTO data) {
        this.data = data;
    }

    /**
     * Used as both success and error listener; it logs the bare message or JSON with no prefix
     * before posting.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
            BusProvider.getInstance().post(new GstUpdateEvent(new GstUpdateResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, jsonObject.toString());
            BusProvider.getInstance().post(new GstUpdateEvent(new GstUpdateResponse(jsonObject)));
        }
    };

    @Override
    public Void call() throws Exception {

        // Offline, the error event is posted on the calling thread and the request is never built.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String reqBody = new Gson().toJson(data);

        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, reqBody, mListener, mListener, APBLibApp.context);
        // The timeout is 120000 ms, longer than the 50000 ms of the other request tasks; with one
        // retry and multiplier 1 the retry may wait 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
