/*
 * call serializes the payment DTO with Gson at run time, posts it to the merchant payment endpoint
 * through the app's request queue, and returns null without waiting. The listener turns the reply,
 * or the error, into an MIPTXResponse and wraps that in an MIPTXEvent posted on the bus. That
 * event is the only way the outcome reaches callers.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.event.MIPTXEvent;
import com.zalmevex.apblib.merchant.response.MIPTXResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalmevex.apblib.merchant.dto.MIPTXRequestDTO;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Makes a merchant payment collection, verified by the customer's OTP, and posts the result on the bus.
 */
public class MIPTXTask implements Callable<Void> {

    private static final String LOG_TAG = "MIPTXTask";
    /**
     * Built from the base URL once, at class load.
     */
    private static final String URL = APBLibApp.getBaseUrl() + "merchantPayment.action";

    private final MIPTXRequestDTO data;

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error);
            BusProvider.getInstance().post(new MIPTXEvent(new MIPTXResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response);
            BusProvider.getInstance().post(new MIPTXEvent(new MIPTXResponse(response)));
        }
    };

    public MIPTXTask(MIPTXRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // When offline, the error event is posted at once on the calling thread and nothing is
            // sent.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String body = new Gson().toJson(data);
        APBRequest request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
        // Unlike the other merchant tasks, this one allows zero retries: the payment is sent once,
        // and if no reply comes within 120 s the listener gets a timeout error instead of a
        // resend.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
