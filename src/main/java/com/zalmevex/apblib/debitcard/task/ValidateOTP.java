/*
 * Submits an OTP for verification to the card issuance service and posts the outcome on the event
 * bus as a VerifyOTPResponseData. call serialises the VerifyOTPRequest with Gson, queues one POST
 * with an empty header map and returns null. The listener wraps the JSON body on success, or the
 * Volley error on failure, in that same event class.
 */
package com.zalmevex.apblib.debitcard.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitcard.dto.VerifyOTPRequest;
import com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse.VerifyOTPResponseData;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ValidateOTP implements Callable<Void> {

    private final VerifyOTPRequest data ;
    /**
     * Resolved once per task instance, when it is created.
     */
    private final String ACTION = APBLibApp.getCARDBaseUrl()+"api/physicalCard/v1/issuance/otp/verify";
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new VerifyOTPResponseData(response));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new VerifyOTPResponseData(error));
        }
    };

    public ValidateOTP(VerifyOTPRequest data) {

        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // Offline, a NotOnlineError is pushed through the error callback, so subscribers handle it
        // like any other failed verification.
        if (!NetworkUtils.isConnected()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();

        String jsonRequestData = gson.toJson(data);

        String url = ACTION;
        HashMap<String, String> headers = new HashMap<>();
        Request<JSONObject> mRequest = new APBRequest2(Request.Method.POST,
                url, jsonRequestData, mListener, mListener, headers, APBLibApp.context);
        // Volley's default of one retry with backoff multiplier 1 gives attempts of 50000 ms and
        // then 100000 ms before the error is delivered.
        mRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        50000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );

        APBLibApp.getInstance().addToRequestQueue(mRequest);

        return null;
    }
}
