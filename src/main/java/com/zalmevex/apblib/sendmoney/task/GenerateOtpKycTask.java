/*
 * Requests a KYC OTP by posting the serialised GenerateOtpKycRequestDTO and reports the result as
 * a GenerateOtpKycEvent on the bus. call() either short-circuits with a NotOnlineError or queues
 * an APBRequest2 built with the app context and returns null immediately. mListener handles both
 * outcomes, logging them and wrapping the JSON body or the VolleyError in a
 * GenerateOtpKycResponse, so subscribers always receive the same event type.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.GenerateOtpKycRequestDTO;
import com.zalmevex.apblib.sendmoney.event.GenerateOtpKycEvent;
import com.zalmevex.apblib.sendmoney.response.GenerateOtpKycResponse;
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
 * This class requests a KYC OTP and posts the result on the bus
 */
public class GenerateOtpKycTask implements Callable<Void> {

    private static final String LOG_TAG = "GenerateTask";

    private static final String BASE_URL = APBLibApp.getBaseUrlDMTAadharVerification();

    private static final String ACTION = "generateOtp";
    /**
     * Fixed when the class loads, using APBLibApp.getBaseUrlDMTAadharVerification() and the
     * generateOtp action.
     */
    private static final String URL = BASE_URL + ACTION;

    /**
     * Volley request listener
     * <p/>
     * {@link BaseVolleyResponseListener}
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Also reached synchronously from call() when offline, before any request exists.
            BusProvider.getInstance().post(new GenerateOtpKycEvent(new GenerateOtpKycResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new GenerateOtpKycEvent(new GenerateOtpKycResponse(response)));
        }
    };

    private GenerateOtpKycRequestDTO data;

    public GenerateOtpKycTask(GenerateOtpKycRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // No request is built when offline, so the DTO is never serialised on this path.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String payload = gson.toJson(data);
        // Unlike the APBRequest-based tasks, this one passes APBLibApp.context instead of the two
        // boolean arguments.
        APBRequest2 jsonRequest = new APBRequest2(Request.Method.POST, URL,
                payload, mListener, mListener, APBLibApp.context);

        int socketTimeout = 120000;
        // With one retry, an OTP request that times out after 120000 ms is sent again with a
        // 240000 ms timeout, so the server can receive two generate calls.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);

        jsonRequest.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);
        return null;
    }

}
