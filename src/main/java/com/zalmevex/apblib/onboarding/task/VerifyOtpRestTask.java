/*
 * Verifies an OTP for a given transaction id as a JSON POST and reports the result on the app
 * event bus. The txnId is put into the URL path at construction, call() either fails at once when
 * offline or queues a Volley request, and one listener wraps a JSON reply or a Volley error in a
 * VerifyOtpRestResponse posted as a VerifyOtpRestEvent. call() always returns null, so the result
 * reaches callers only through the bus.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.VerifyOtpRestRequestDto;
import com.zalmevex.apblib.event.VerifyOtpRestEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.response.VerifyOtpRestResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyOtpRestTask implements Callable<Void> {


    private static final String LOG_TAG = "VerifyOtpRestTask";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/sba/authRequest/{txnId}/authToken/otp";
    private String URL = BASE_URL + ACTION;
    private VerifyOtpRestRequestDto data;

    public VerifyOtpRestTask(VerifyOtpRestRequestDto data, String txnId) {
        this.data = data;
        // For example, txnId "T1" gives BASE_URL + "api/v1/sba/authRequest/T1/authToken/otp"; a
        // null txnId makes String.replace throw NullPointerException.
        URL = URL.replace("{txnId}", txnId);
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // The offline error is posted synchronously on the calling thread and no network
            // request is made.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        } else {

            String requestBody = new Gson().toJson(data);
            OnBoardingRequestWrapper volleyRequest = new OnBoardingRequestWrapper(Request.Method.POST, URL,
                    requestBody, mListener, mListener, APBLibApp.context);

            // Initial timeout of 30000 ms, shorter than the MPIN task, with Volley's default
            // retries and backoff.
            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(volleyRequest);
        }

        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            VerifyOtpRestResponse verifyOtpRestResponse = new VerifyOtpRestResponse(error);
            // Success and failure post the same event type, so subscribers must tell them apart
            // through the response object.
            BusProvider.getInstance().post(new VerifyOtpRestEvent(verifyOtpRestResponse));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            VerifyOtpRestResponse verifyOtpRestResponse = new VerifyOtpRestResponse(response);
            BusProvider.getInstance().post(new VerifyOtpRestEvent(verifyOtpRestResponse));
        }
    };
}
