/*
 * Asks the card issuance service to send an OTP and posts the result on the event bus as an
 * OtpResponse. Each call serialises the OtpRequest with Gson, adds a Channel header and queues one
 * POST, returning before any answer exists. mListener turns the JSON reply or the Volley error
 * into the same event type.
 */
package com.zalmevex.apblib.debitcard.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitcard.dto.Debitotp.OtpResponse;
import com.zalmevex.apblib.debitcard.dto.OtpRequest;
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

public class GenrateOTPTask implements Callable<Void> {

    private final OtpRequest data ;

    /**
     * Fixed at construction from the base URL then in force.
     */
    private final String ACTION = APBLibApp.getCARDBaseUrl()+"api/physicalCard/v1/issuance/otp/send";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new OtpResponse(response));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new OtpResponse(error));
        }
    };

    public GenrateOTPTask(OtpRequest data) {

        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // Offline, an OtpResponse carrying NotOnlineError is posted immediately and no request is
        // made.
        if (!NetworkUtils.isConnected()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();

        String jsonRequestData = gson.toJson(data);

        String url = ACTION;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Channel", "RAPP");
        Request<JSONObject> mRequest = new APBRequest2(Request.Method.POST,
                url, jsonRequestData, mListener, mListener, headers, APBLibApp.context);
        // The default single retry means a timed-out send is repeated once with the timeout
        // doubled to 100000 ms, so the same request can reach the server twice.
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
