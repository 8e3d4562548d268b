/*
 * Sends one cash-withdrawal request and reports its outcome as a bus event, not as a return value.
 * call() checks connectivity first. When offline, it passes a NotOnlineError straight to the same
 * listener the request uses, so callers see one event type either way. When online, it serializes
 * the WithdrawalDTO with Gson and queues a POST on the library's request queue. Volley later
 * invokes the listener, which wraps the error or JSON response in a TransactionResponse and posts
 * a WithdrawalEvent. call() returns null at once, before any response arrives.
 */
package com.garnerex.retailer.feature.cashwithdrawal;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.WithdrawalDTO;
import com.zalmevex.apblib.event.WithdrawalEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.ResponseRestError;
import com.zalmevex.apblib.response.TransactionResponse;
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
 * Handles cash withdrawal transactions
 */

public class WithdrawalTask implements Callable<Void> {

    private static final String LOG_TAG = "WithdrawalTask";
    /**
     * These constants are built once when the class loads, so APBLibApp.getBaseUrl() must already
     * return the right base by then; later changes to it are not picked up by URL.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "doCashout.action";
    private static final String URL = BASE_URL + ACTION;
    private WithdrawalDTO data;

    public WithdrawalTask(WithdrawalDTO data) {
        this.data = data;
    }

    /**
     * One listener object handles both outcomes and is also called directly for the offline case,
     * so WithdrawalEvent subscribers must expect a TransactionResponse built from either a
     * VolleyError or a JSONObject.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
            BusProvider.getInstance().post(new WithdrawalEvent(new TransactionResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "doCashout.action: Response is: " + response.toString());
            BusProvider.getInstance().post(new WithdrawalEvent(new TransactionResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        final String body = new Gson().toJson(data);
        LogUtils.errorLog("", "Body = " + body);
        String url = URL;
        LogUtils.errorLog("", "URL = " + url);

        APBRequest2 request = new APBRequest2(
                Request.Method.POST,
                url,
                body, mListener,
                mListener, APBLibApp.getRetailerContext()
        );
        // The request times out after 120 * 1000 = 120000 ms and is not retried, using Volley's
        // default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
