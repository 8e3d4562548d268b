/*
 * Requests the retailer profile and posts the outcome as a RetailerProfileEvent on the bus. call()
 * checks connectivity, serializes the DTO with Gson, logs the body and the URL, then queues a POST
 * through APBRequest. The request DTO type comes from the retailer profile feature package rather
 * than this library's dto package. mListener wraps the JSON reply or the error in a
 * RetailerProfileResponse, and the offline case reuses the error callback, so subscribers get one
 * event for every outcome.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.event.RetailerProfileEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.RetailerProfileResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.model.dto.RetailerProfileRequestDTO;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * retailer profile task
 */

public class RetailerProfileTask implements Callable<Void> {

    private static final String LOG_TAG = "RetailerProfileTask";
    private static final String ACTION = "retailerProfile.action";

    /**
     * Read once at class initialization and shared by every instance.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String URL = BASE_URL + ACTION;
    private RetailerProfileRequestDTO data;

    public RetailerProfileTask(RetailerProfileRequestDTO data) {
        this.data = data;
    }

    /**
     * Serves as both the success and the error listener; its callbacks run after call() has
     * returned.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, "Error = " + volleyError.toString());
            BusProvider.getInstance().post(new RetailerProfileEvent(new RetailerProfileResponse(volleyError)));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, "Response = " + jsonObject.toString());
            BusProvider.getInstance().post(new RetailerProfileEvent(new RetailerProfileResponse(jsonObject)));
        }
    };

    @Override
    public Void call() throws Exception {

        // Offline, the error event is posted on the calling thread and nothing is logged or sent.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // A null DTO serializes to the JSON literal null.
        String reqBody = new Gson().toJson(data);
        // The body is logged before the request is queued, so it appears in the log even when the
        // request later fails.
        LogUtils.errorLog(LOG_TAG, "Body = " + reqBody);

        LogUtils.errorLog(LOG_TAG, "URL = " + URL);

        APBRequest request = new APBRequest(Request.Method.POST, URL, reqBody, mListener, mListener, true, false);
        // 50000 ms timeout and one retry; with multiplier 1 the retry may wait 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
