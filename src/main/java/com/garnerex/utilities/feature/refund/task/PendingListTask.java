/*
 * Fetches a retailer's transaction history. call() serializes the PendingListRequestDto to JSON,
 * queues a POST on the app-wide Volley request queue and returns at once. The reply or error
 * arrives later at mListener, which wraps it in a PendingListResponse and posts it on the event
 * bus. The which value given at construction decides whether subscribers receive a
 * PendingListEvent or a PendingListRechargeEvent.
 */
package com.garnerex.utilities.feature.refund.task;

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
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.garnerex.utilities.feature.refund.event.PendingListEvent;
import com.garnerex.utilities.feature.refund.event.PendingListRechargeEvent;
import com.garnerex.utilities.feature.refund.response.PendingListResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class PendingListTask implements Callable<Void> {

    private static final String LOG_TAG = "PendingListTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    /**
     * Pass one of these two values as which. Any other value still sends the request but posts no
     * event for either the reply or an error.
     */
    public static final int UTILITIES_TXNS = 100;
    public static final int RECHARGES_TXNS = 101;


    private static final String ACTION = "fetchRetailerTxnHistory.action";
    /**
     * Built once when the class loads, so a base URL that changes later is not picked up.
     */
    private static final String URL = BASE_URL + ACTION;
    private PendingListRequestDto data;
    private int which;


    public PendingListTask(PendingListRequestDto data, int which) {
        this.data = data;
        this.which = which;
    }

    @Override
    public Void call() throws Exception {
        // When offline, no request is made and the error event is posted right away on the thread
        // running call().
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }


        Gson gson = new Gson();
        String json = gson.toJson(data);
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, json, mListener, mListener, true, false);
        int timeout = 120000;
        // One retry with Volley's default backoff multiplier of 1: the first attempt waits 120000
        // ms and the retry waits 120000 + 120000 × 1 = 240000 ms. The error event can therefore
        // come about six minutes after the call.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Reads which when a reply arrives, not when the listener is created.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject json) {
            LogUtils.errorLog(LOG_TAG, json.toString());
            switch (which) {
                case UTILITIES_TXNS:
                    BusProvider.getInstance().post(new PendingListEvent(new PendingListResponse(json)));
                    break;

                case RECHARGES_TXNS:
                    BusProvider.getInstance().post(new PendingListRechargeEvent(new PendingListResponse(json)));
                    break;

            }

        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());

            switch (which) {
                case UTILITIES_TXNS:
                    BusProvider.getInstance().post(new PendingListEvent(new PendingListResponse(volleyError)));
                    break;

                case RECHARGES_TXNS:
                    BusProvider.getInstance().post(new PendingListRechargeEvent(new PendingListResponse(volleyError)));
                    break;

            }
        }

    };

}
