/*
 * Sends a cash-out refund by posting the serialised RefundRequestDto and reports the result as a
 * RefundEvent on the bus. call() checks connectivity, serialises the DTO, queues one POST with a
 * no-retry policy and returns null before any reply. mListener logs each outcome and wraps either
 * the JSON body or the VolleyError in a RefundResponse, so subscribers get the same event type for
 * success, network failure and the offline case.
 */
package com.zalmevex.apblib.sendmoney.task;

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
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.response.RefundResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * This class sends a refund (cash out) request and posts the result on the bus
 */
public class RefundRemmitanceTask implements Callable<Void> {

    private static final String LOG_TAG = RefundRemmitanceTask.class.getSimpleName();
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "cashOut.action";
    /**
     * Resolved once at class load from getBaseUrl(), so later base URL changes are not seen by
     * this task.
     */
    private static final String URL = BASE_URL + ACTION;

    /**
     * Volley request listener
     * <p/>
     * {@link BaseVolleyResponseListener}
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Also reached from call() with a NotOnlineError, so an offline refund fails through
            // the same event without touching the network.
            BusProvider.getInstance().post(new RefundEvent(new RefundResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new RefundEvent(new RefundResponse(response)));
        }
    };


    private RefundRequestDto data;

    public RefundRemmitanceTask(RefundRequestDto data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // Reported on the calling thread before anything is queued, so no cash-out request is
            // sent while offline.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String payload = gson.toJson(data);
        // The request keeps a reference to mListener, so callbacks arrive later, after call() has
        // returned.
        APBRequest jsonRequest = new APBRequest(Request.Method.POST, URL,
                payload, mListener, mListener, true,false);

        int socketTimeout = 120000;
        // With no retry, a timeout after 120 s is reported and this cash-out POST is not resent,
        // so the server receives it once.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1);

        jsonRequest.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);
        return null;
    }


}
