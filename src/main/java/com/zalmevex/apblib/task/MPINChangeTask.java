/*
 * Sends an MPIN change request and posts the result as an MPINChangeEvent. call() checks
 * connectivity, serializes the DTO with Gson, logs the target URL and queues a POST built as
 * APBRequest2. Unlike the GST task, the request gets the retailer context from
 * APBLibApp.getRetailerContext() rather than APBLibApp.context. mListener wraps the reply or the
 * error in an MPINChangeResponse, and the offline case goes through that same error callback.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.MPINChangeDTO;
import com.zalmevex.apblib.event.MPINChangeEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.MPINChangeResponse;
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
 * change mpin task
 */

public class MPINChangeTask implements Callable<Void> {

    private static final String LOG_TAG = "MPINChangeTask";
    private static final String ACTION = "updateRetMPIN.action";

    /**
     * Fixed when the class is first initialized, so changing the base URL afterwards does not
     * affect this task.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String URL = BASE_URL + ACTION;
    private MPINChangeDTO data;

    public MPINChangeTask(MPINChangeDTO data) {
        this.data = data;
    }

    /**
     * Both callbacks post exactly one event; the error path logs the full VolleyError via toString
     * rather than just its message.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, "Error = " + volleyError.toString());
            BusProvider.getInstance().post(new MPINChangeEvent(new MPINChangeResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, "Response = " + jsonObject.toString());
            BusProvider.getInstance().post(new MPINChangeEvent(new MPINChangeResponse(jsonObject)));
        }
    };

    @Override
    public Void call() throws Exception {

        // When offline, a NotOnlineError is posted synchronously and the method returns without
        // queuing.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String reqBody = new Gson().toJson(data);

        LogUtils.errorLog(LOG_TAG, "URL = " + URL);

        // The same listener object is passed as both success and error callback.
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, reqBody, mListener, mListener,APBLibApp.getRetailerContext());
        // 120000 ms first timeout and one retry; multiplier 1 lets the retry wait up to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
