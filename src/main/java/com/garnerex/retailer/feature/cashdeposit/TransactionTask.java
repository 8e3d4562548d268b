/*
 * Submits a transaction to doTransact.action and publishes the outcome as a TransactionEvent on
 * the event bus. call() checks connectivity, serializes the TransactionDTO with Gson, and queues a
 * POST built with the retailer context. The listener wraps either the JSON reply or the Volley
 * error in a TransactionResponse, so subscribers receive one event type for both outcomes and must
 * tell them apart from the response.
 */
package com.garnerex.retailer.feature.cashdeposit;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.event.TransactionEvent;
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

public class TransactionTask implements Callable<Void> {

    private static final String LOG_TAG = "TransactionTask";
    private TransactionDTO data;

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "doTransact.action";
    private static final String URL = (BASE_URL + ACTION);

    /**
     * Posts exactly one TransactionEvent per completed request. There is no routing code, so every
     * caller shares the same event class.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.debugLog(LOG_TAG, "doTransact.action: Response is: " + response.toString());
            BusProvider.getInstance().post(new TransactionEvent(new TransactionResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.debugLog(LOG_TAG, "Error : " + error.getMessage());
            Exception throwable = new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
            // The failure travels in the same TransactionResponse type as a success, built from
            // the Volley error.
            BusProvider.getInstance().post(new TransactionEvent(new TransactionResponse(error)));
        }
    };

    public TransactionTask(TransactionDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        // When offline, the error event is posted synchronously from call() and nothing is sent to
        // the server.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // The whole DTO becomes the POST body through Gson's default field mapping.
        String json = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener,
                APBLibApp.getRetailerContext());
        // The single attempt may wait 120000 ms and is never resent, so the event can arrive
        // minutes later.
        request.setRetryPolicy(new DefaultRetryPolicy(120000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // call() returns null before the transaction completes, so the outcome is available only
        // through the bus.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
