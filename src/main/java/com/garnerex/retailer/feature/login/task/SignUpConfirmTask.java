/*
 * Sends the sign-up confirmation DTO as a JSON POST to the encSignupUserConfirm action and
 * publishes the result as a SignUpConfirmEvent on the event bus. call() either reports an offline
 * error at once or serialises the DTO with Gson and queues the request through APBRequest2 with
 * the retailer context. The listener later wraps the JSON reply or VolleyError in a
 * SignUpConfirmResponse.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.SignUpConfirmRequestDto;
import com.garnerex.retailer.feature.login.event.SignUpConfirmEvent;
import com.garnerex.retailer.feature.login.response.SignUpConfirmResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SignUpConfirmTask implements Callable<Void> {

    private static final String LOG_TAG = "SignUpConfirmTask";
    /**
     * Static final, so the base URL is read once when the class initialises and no production or
     * test switch applies; later changes to getBaseUrl() are not seen.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "encSignupUserConfirm.action";
    private static final String URL = BASE_URL + ACTION;

    private SignUpConfirmRequestDto data;

    public SignUpConfirmTask(SignUpConfirmRequestDto data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        // Offline, the error callback is called directly with NotOnlineError, so subscribers still
        // get a SignUpConfirmEvent and nothing is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String requestBody = gson.toJson(data);

        Request request;

        // No header map is passed, unlike the login and consent posts.
        request = new APBRequest2(Request.Method.POST, URL, requestBody, mListener, mListener,APBLibApp.getRetailerContext());

        // 120-second timeout, one retry, multiplier 1, so the retry gets 240 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Both callbacks log and post the same event type, wrapping either the JSON or the
     * VolleyError.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(
                    new SignUpConfirmEvent(new SignUpConfirmResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(
                    new SignUpConfirmEvent(new SignUpConfirmResponse(response)));

        }
    };
}
