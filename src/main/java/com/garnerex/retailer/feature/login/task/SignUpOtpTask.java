/*
 * Starts retailer sign-up by POSTing the sign-up DTO as JSON to the signupUser action and
 * reporting the outcome as a SignUpOtpEvent on the event bus. call() checks connectivity,
 * serialises the DTO with Gson and queues an APBRequest. The listener wraps the later reply or
 * error in a SignUpOtpResponse.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.SignUpOtpRequestDto;
import com.garnerex.retailer.feature.login.event.SignUpOtpEvent;
import com.garnerex.retailer.feature.login.response.SignUpOtpResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SignUpOtpTask implements Callable<Void> {

    private static final String LOG_TAG = "SignUpOtpTask";
    /**
     * Static final, so the base URL is fixed when the class initialises, with no production or
     * test branch.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "signupUser.action";
    private static final String URL = BASE_URL + ACTION;

    private SignUpOtpRequestDto data;

    public SignUpOtpTask(SignUpOtpRequestDto data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        // Offline, the error callback runs at once with NotOnlineError and no request is sent.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String requestBody = gson.toJson(data);

        Request request;

        // Uses APBRequest rather than APBRequest2 and passes no headers or retailer context; the
        // two boolean flags match those the GET tasks pass.
        request = new APBRequest(Request.Method.POST, URL, requestBody, mListener, mListener, true,false);


        // 120-second timeout with one retry, which gets 240 seconds because the multiplier is 1.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Both callbacks log and post a SignUpOtpEvent wrapping either the JSON reply or the
     * VolleyError.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(
                    new SignUpOtpEvent(new SignUpOtpResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(
                    new SignUpOtpEvent(new SignUpOtpResponse(response)));

        }
    };
}
