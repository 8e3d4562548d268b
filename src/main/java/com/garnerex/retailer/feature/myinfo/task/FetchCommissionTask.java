/*
 * Requests commission-meter data for the DTO given at construction and reports the outcome as a
 * FetchCommissionEvent on the shared bus. call() checks connectivity first. When offline, it
 * passes a NotOnlineError straight into the same listener, so subscribers get one event type
 * whether the failure happened locally or on the server. Otherwise the DTO is serialised to JSON
 * with Gson and queued as a POST. The listener later wraps either the JSON body or the VolleyError
 * in a FetchCommissionResponse. call() returns before any reply arrives, so results must be
 * awaited on the bus.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.FetchCommissionEvent;
import com.garnerex.retailer.feature.myinfo.response.FetchCommissionResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchCommissionTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchCommissionTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "commissionMeterV2.action";
    /**
     * Computed once, when the class is initialised, so every request from this class uses the base
     * URL read at that moment.
     */
    private static final String URL = BASE_URL + ACTION;
    private FetchCommissionRequestDTO data;

    /**
     * The same object is passed as both the success and the error listener, so each outcome,
     * including the offline case, ends in one posted event.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchCommissionEvent(new FetchCommissionResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchCommissionEvent(new FetchCommissionResponse(response)));
        }
    };

    public FetchCommissionTask(FetchCommissionRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // Runs the error callback synchronously on the thread that invoked call(), so in this case
        // the event is posted from that thread rather than by the request queue.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        // This local shadows the field, so this.data is needed to reach the DTO.
        String data = gson.toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);
        // Timeout of 120,000 ms, one retry, backoff multiplier 1. The retry's timeout becomes
        // 120,000 + 120,000 × 1 = 240,000 ms, so up to about six minutes can pass before
        // onErrorResponse fires.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(120 * 1000, 1, 1);
        request.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
