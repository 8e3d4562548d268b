/*
 * Fetches a retailer statement for the DTO held by the task and publishes the result as a
 * RetailerSOAEvent on the bus. A connectivity check comes first; when offline, the listener's
 * error path is driven with a NotOnlineError, so the failure looks like any other request error.
 * Otherwise the DTO becomes a JSON body via Gson and a POST to the retSOA action is queued. The
 * shared listener turns the JSON reply or the VolleyError into a RetailerSOAResponse. call()
 * returns immediately after queueing, so callers must listen on the bus for the outcome.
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
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOARequestDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOAEvent;
import com.garnerex.retailer.feature.myinfo.response.RetailerSOAResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RetailerSOATask implements Callable<Void> {

    private static final String LOG_TAG = "RetailerSOATask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "retSOA.action";
    /**
     * Concatenated at class initialisation, so the base URL is fixed for this class from then on.
     */
    private static final String URL = BASE_URL + ACTION;
    private RetailerSOARequestDTO data;

    /**
     * Serves as both the response and the error listener of the request, so each completion posts
     * exactly one RetailerSOAEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new RetailerSOAEvent(new RetailerSOAResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            LogUtils.errorLog(LOG_TAG, "RetailerSOAEvent");
            BusProvider.getInstance().post(new RetailerSOAEvent(new RetailerSOAResponse(response)));
        }
    };

    public RetailerSOATask(RetailerSOARequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // The offline branch calls the error callback directly, on the caller's thread, and sends
        // nothing.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        // The local name hides the field; this.data refers to the DTO.
        String data = gson.toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);
        // A 120 s first attempt plus one retry whose timeout doubles under multiplier 1 (120,000 +
        // 120,000 = 240,000 ms) gives a worst case near 360 s.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(120 * 1000, 1, 1);
        request.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
