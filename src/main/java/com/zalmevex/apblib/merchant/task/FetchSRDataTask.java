/*
 * call checks connectivity, posts an empty JSON object to the service request data endpoint
 * through the app's request queue, and returns null without waiting. The result reaches callers
 * only through the bus: the listener wraps the reply or the error in an SRDataResponse inside an
 * SRDataEvent, so subscribers get one event type for both outcomes.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.event.SRDataEvent;
import com.zalmevex.apblib.merchant.response.SRDataResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Fetches the service-request categories the retailer can raise, and posts them on the bus.
 */
public class FetchSRDataTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchSRDataTask";
    /**
     * Built once at class load, so later changes to the base URL are not seen.
     */
    private static final String URL = APBLibApp.getBaseUrl() + "fetchSRData.action";

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error);
            BusProvider.getInstance().post(new SRDataEvent(new SRDataResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response);
            BusProvider.getInstance().post(new SRDataEvent(new SRDataResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // When offline, the error path runs at once on this thread and nothing is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String body = "{}";
        APBRequest request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
        // The first attempt times out after 120 s; Volley's default of one retry with a multiplier
        // of 1 gives the retry 240 s.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
