/*
 * Requests a token from the server. The constructor picks one of two endpoints from a stored
 * preference. call() serializes the TokenDTO with Gson and queues a POST on the app's shared
 * Volley queue. The single listener turns the JSON reply or any error, including being offline,
 * into a TokenEvent posted on the bus. call() returns before any reply arrives, so callers must
 * subscribe to TokenEvent to get the result.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.TokenDTO;
import com.zalmevex.apblib.event.TokenEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.TokenResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TokenTask implements Callable<Void> {
    /**
     * Read once when the class is initialized; URL is built from it per instance.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String LOG_TAG = "TokenTask";
    private String action = "", URL = "";

    private TokenDTO data;


    public TokenTask(TokenDTO data) {
        this.data = data;
        // The endpoint is chosen once per instance, at construction. The preference defaults to
        // true, so when it was never written the generateToken endpoint is used.
        if (APBSharedPrefrenceUtil.getBoolean("mitra_app", true))
            action = "generateToken.action";
        else
            action = "validateEsbToken.action";

        URL = BASE_URL + action;
    }


    /**
     * Used as both the success and the error listener, so every outcome reaches subscribers
     * through one event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new TokenEvent(new TokenResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new TokenEvent(new TokenResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String requestBody = gson.toJson(data);
        LogUtils.errorLog(LOG_TAG, "url = " + URL);
        LogUtils.errorLog(LOG_TAG, "Body = " + requestBody);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, requestBody,
                mListener, mListener, false, false);
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

}
