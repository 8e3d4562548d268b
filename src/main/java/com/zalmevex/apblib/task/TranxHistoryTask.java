/*
 * Fetches ledger history. call() checks connectivity, serializes the TranxHistoryDTO with Gson and
 * queues a POST to a fixed endpoint through APBRequest2 with the retailer context. The listener
 * wraps the JSON reply or the error in a TranxHistoryResponse inside a TranxHistoryEvent and posts
 * it on the bus. Results therefore arrive asynchronously, and call() always returns null.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.TranxHistoryDTO;
import com.zalmevex.apblib.event.TranxHistoryEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.TranxHistoryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TranxHistoryTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "instantLedgerHistory.action";
    private static final String LOG_TAG = "TranxHistoryTask";

    /**
     * Resolved once at class initialization, so the base URL in effect at first use is fixed for
     * every later task.
     */
    private static final String URL = BASE_URL + ACTION;

    private TranxHistoryDTO data;

    public TranxHistoryTask(TranxHistoryDTO data) {
        this.data = data;
    }


    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new TranxHistoryEvent(new TranxHistoryResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            BusProvider.getInstance().post(new TranxHistoryEvent(new TranxHistoryResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Offline is reported synchronously on the thread running call(), through the same
            // event path as network errors, and nothing is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String requestBody = gson.toJson(data);

        LogUtils.errorLog("", "RequestBody = " + requestBody);

        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, requestBody,
                mListener, mListener, APBLibApp.getRetailerContext());
        // Volley's DefaultRetryPolicy takes the initial timeout in milliseconds, here 120000 ms or
        // two minutes, with the default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

}
