/*
 * Sends an EnquirySendMoneyRequestDTO as a JSON POST to the DMT base URL and publishes the reply
 * or failure as an EnquirySendMoneyEvent on the BusProvider bus. call() returns null right after
 * queuing the request. Callers therefore learn the outcome only by subscribing to that event.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent;
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class EnquirySendMoneyTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    private static final String ACTION = "enquirySendMoney.action";
    /**
     * BASE_URL comes from getBaseUrlDMT() rather than getBaseUrl(), and it is fixed once at class
     * initialisation.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "EnquirySendMoneyTask";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Failures reach subscribers as an EnquirySendMoneyResponse built from the error,
            // including the offline NotOnlineError raised in call().
            BusProvider.getInstance().post(new EnquirySendMoneyEvent(new EnquirySendMoneyResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new EnquirySendMoneyEvent(new EnquirySendMoneyResponse(response)));
        }
    };

    private EnquirySendMoneyRequestDTO data;

    public EnquirySendMoneyTask(EnquirySendMoneyRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String requestBody = gson.toJson(data);
        // APBRequest2 takes the application context. The same listener object handles both the
        // success and the error callbacks.
        APBRequest2 request = new APBRequest2(Request.Method.POST, URL, requestBody, mListener, mListener, APBLibApp.context);
        // The first attempt times out after 120000 ms. One retry with multiplier 1 raises the
        // timeout to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
