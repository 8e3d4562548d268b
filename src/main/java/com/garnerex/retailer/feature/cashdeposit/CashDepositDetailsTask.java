/*
 * Sends a cash-deposit details object as a JSON POST to a fixed endpoint when run as a Callable.
 * It checks connectivity first: when offline it reports a NotOnlineError to its own listener and
 * queues nothing. Otherwise it serialises the DTO with Gson, builds the request with a two-minute
 * timeout and adds it to the app-wide Volley queue. call() always returns null before any response
 * arrives, and the shared listener only logs the outcome, so nothing is handed back to the caller.
 */
package com.garnerex.retailer.feature.cashdeposit;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CashDepositDetailsDTO;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CashDepositDetailsTask implements Callable<Void> {
    /**
     * Static final, so the base URL is read from APBLibApp once, when the class loads, and later
     * changes to it are not picked up by URL.
     */
    private static final String BASE_URL = APBLibApp.getCashDepositBaseUrl();
    private static final String ACTION = "co-sba/blue/api/v1/cashdeposit/details";
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "CashDepositDetailsTask";
    private CashDepositDetailsDTO data;

    /**
     * One listener serves as both success and error callback for the request; it only writes debug
     * logs and passes no result back to the code that submitted the task.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            LogUtils.debugLog(LOG_TAG, ACTION + ": Response is: " + response.toString());
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.debugLog(LOG_TAG, "Error : " + error.getMessage());
        }
    };

    public CashDepositDetailsTask(CashDepositDetailsDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // When offline, the error path runs synchronously on the calling thread and the method
        // returns without building a request.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String payload = new Gson().toJson(this.data);

        Request<JSONObject> mRequest = new APBRequest2(
                Request.Method.POST, URL, payload,
                mListener, mListener, APBLibApp.getRetailerContext());

        // The timeout is 2 * 60 * 1000 = 120000 ms per attempt; the retry count and backoff
        // multiplier are Volley's defaults.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(
                (2 * 60 * 1000), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Enqueuing is asynchronous, so call() returns at once and the response reaches mListener
        // later.
        APBLibApp.getInstance().addToRequestQueue(mRequest);
        return null;
    }
}
