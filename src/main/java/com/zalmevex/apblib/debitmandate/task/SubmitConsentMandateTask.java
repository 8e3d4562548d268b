/*
 * Submits a consent mandate. call serialises the request DTO with Gson and queues a POST to the
 * base debit-mandate path plus the path given to the constructor. The reply, a Volley error or a
 * failed offline check is turned into a SubmitConsentMandateResponse and posted on the bus inside
 * a SubmitConsentMandateEvent, so the caller learns the result only through a bus subscription.
 */
package com.zalmevex.apblib.debitmandate.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.event.SubmitConsentMandateEvent;
import com.zalmevex.apblib.debitmandate.dto.SubmitConsentMandateRequestDto;
import com.zalmevex.apblib.debitmandate.response.SubmitConsentMandateResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SubmitConsentMandateTask implements Callable<Void> {

    private static final String LOG_TAG = "SubmitConsentMandateTask";
    /**
     * Built once at class initialisation from the base IP.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP() + "v3/debit_mandate";

    private String formPostURL;
    private SubmitConsentMandateRequestDto submitConsentMandateRequestDto;

    public SubmitConsentMandateTask(SubmitConsentMandateRequestDto submitConsentMandateRequestDto, String formPostURL) {
        this.submitConsentMandateRequestDto = submitConsentMandateRequestDto;
        this.formPostURL = formPostURL;
    }

    @Override
    public Void call() throws Exception {
        // When offline nothing is sent; the NotOnlineError goes through the same error path at
        // once, on the thread running call.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String body = gson.toJson(submitConsentMandateRequestDto);
        APBRequest2 mAPBRequest = new APBRequest2(Request.Method.POST, getUrl(), body, mListener, mListener, APBLibApp.context);
        // Each attempt has a two-minute (120000 ms) socket timeout; retries and backoff use the
        // Volley defaults.
        mAPBRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(mAPBRequest);
        return null;
    }

    private String getUrl() {
        return BASE_URL + formPostURL;
    }

    /**
     * Created with each task instance before the constructor body runs, so call can pass it as
     * both the success listener and the error listener.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SubmitConsentMandateEvent(new SubmitConsentMandateResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error=" + error.getMessage());
            BusProvider.getInstance().post(new SubmitConsentMandateEvent(new SubmitConsentMandateResponse(error)));
        }
    };
}
