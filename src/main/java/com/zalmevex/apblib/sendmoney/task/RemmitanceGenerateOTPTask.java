/*
 * Asks the server to send a one-time password for a remittance and publishes the outcome as a
 * GenerateRemmitanceOTPEvent. The task holds the SendOtpRequestDTO given at construction. call()
 * turns it into JSON and queues a POST to the OTP action on the general base URL, or reports a
 * NotOnlineError through the listener when there is no connection. Success and failure both arrive
 * as a GenerateOTPResponse inside the same event type.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.GenerateRemmitanceOTPEvent;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RemmitanceGenerateOTPTask implements Callable<Void> {

    private static final String LOG_TAG = "GenerateTracOTPTask";

    /**
     * This task targets the general base URL, while SendOtpTask posts the same action and DTO type
     * to the DMT base URL; the two differ in host, log tag and the event and response types
     * posted.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "sendOTP.action";
    private static final String URL = BASE_URL +
            ACTION;

    private SendOtpRequestDTO data;

    public RemmitanceGenerateOTPTask(SendOtpRequestDTO data){
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(
                    new GenerateRemmitanceOTPEvent(
                            new GenerateOTPResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(
                    new GenerateRemmitanceOTPEvent(
                            new GenerateOTPResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (NetworkUtils.isOnline()) {
            // Gson turns a null data field into the text null, so the request still goes out with
            // that body.
            Gson gson = new Gson();
            String json = gson.toJson(data);
            APBRequest request = new APBRequest(Request.Method.POST, URL, json, mListener, mListener, true, false);
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        } else {
            mListener.onErrorResponse(new NotOnlineError());
        }
        return null;
    }
}
