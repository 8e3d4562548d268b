/*
 * Asks the DMT host to split a transaction and posts the reply as a SplitTxnEvent. The
 * SplitTxnDmtRequestDTO passed at construction is serialised by call() and sent as an APBRequest2
 * POST built with the app context. The one listener turns the JSON reply or the VolleyError into a
 * SplitTxnResponse. With no connection the listener is called directly with a NotOnlineError and
 * no request is queued.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnDmtRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SplitTxnDmtTask implements Callable<Void> {

    private static final String LOG_TAG = "SplitTxnDmtTask";

    /**
     * This is fixed at class initialisation from the DMT base URL and joined to the
     * slash-separated path without adding a separator.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    private static final String ACTION = "audit/splitTxn";
    private static final String URL = BASE_URL +
            ACTION;

    private SplitTxnDmtRequestDTO data;

    public SplitTxnDmtTask(SplitTxnDmtRequestDTO data){
        this.data = data;
    }

    /**
     * Every outcome reaches subscribers as the same SplitTxnEvent, so they must tell success from
     * failure through the SplitTxnResponse, not the event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(
                    new SplitTxnEvent(
                            new SplitTxnResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(
                    new SplitTxnEvent(
                            new SplitTxnResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (NetworkUtils.isOnline()) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            APBRequest2 request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener,APBLibApp.context);
            // The timeout is 120 s, and the request is not retried.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        } else {
            mListener.onErrorResponse(new NotOnlineError());
        }
        // The Callable result carries nothing; the outcome arrives only through the bus.
        return null;
    }
}
