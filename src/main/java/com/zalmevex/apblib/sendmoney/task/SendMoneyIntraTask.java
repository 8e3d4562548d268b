/*
 * Submits an intra transfer as a POST to the doAirCashin action and posts the result as a
 * SendMoneyIntraEvent. call() serialises the SendMoneyIntraRequestDTO with Gson and hands an
 * APBRequest2, built with the app context, to the shared request queue. Responses and errors both
 * flow through the one listener into a SendMoneyIntraResponse. Offline, the listener reports a
 * NotOnlineError synchronously and nothing is queued.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent;
import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SendMoneyIntraTask implements Callable<Void> {

    private static final String LOG_TAG = "SendMoneyIntraTask";

    /**
     * This is read at class initialisation, so the URL is fixed for the life of the process.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "doAirCashin.action";
    private static final String URL = BASE_URL +
            ACTION;

    private SendMoneyIntraRequestDTO data;

    public SendMoneyIntraTask(SendMoneyIntraRequestDTO data){
        this.data = data;
    }

    /**
     * Both callbacks post on the bus rather than returning to the caller, and an offline failure
     * is posted during call() itself, before call() returns.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(
                    new SendMoneyIntraEvent(
                            new SendMoneyIntraResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(
                    new SendMoneyIntraEvent(
                            new SendMoneyIntraResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        // Connectivity is checked only once, before queuing; a connection lost later surfaces as a
        // Volley error in onErrorResponse instead.
        if (NetworkUtils.isOnline()) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            APBRequest2 request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener,APBLibApp.context);
            // The single attempt allows 120 s and is never resent.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        } else {
            mListener.onErrorResponse(new NotOnlineError());
        }
        return null;
    }
}
