/*
 * Sends a logout POST to the server as a Callable, so it can be run directly or handed to an
 * executor. The constructor fixes the endpoint from the app's base URL when the task is created.
 * call then either queues the request on the app-wide Volley queue or, when offline, passes a
 * NotOnlineError to the same listener. That listener ignores both success and error, so no result
 * reaches the caller, and call always returns null.
 */
package com.zalmevex.apblib.utility;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class LogoutSessionTask implements Callable<Void> {
    private BaseVolleyResponseListener<JSONObject> mListener;
    /**
     * Tag for logging purpose
     */
    private final String LOG_TAG = "LogOutTask";

    /**
     * Base URL of API
     */
    private final String BASE_URL;

    /**
     * Action provides at end of the base API
     */
    private final String ACTION;

    /**
     * End point of API to fetch data
     */
    private String URL;

    public LogoutSessionTask() {
        // The base URL is read once here, so later changes to it do not affect a task that already
        // exists.
        BASE_URL = APBLibApp.getBaseUrl();
        ACTION = "appLogOut.action";
        URL = BASE_URL + ACTION;
        // One listener acts as both the success callback and the error callback of the request.
        mListener = new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }
    @Override
    public Void call()throws Exception {
        if (NetworkUtils.isOnline()) {
            APBRequest apbRequest;
            apbRequest = new APBRequest(Request.Method.POST, URL, null, mListener,
                    mListener, true, false);
            // Uses a 50000 ms timeout with Volley's default retry count and backoff multiplier.
            apbRequest.setRetryPolicy(new DefaultRetryPolicy(
                    50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            APBLibApp.getInstance().addToRequestQueue(apbRequest);
        } else {
            // When offline, the task goes straight to the error callback without touching the
            // request queue.
            mListener.onErrorResponse(new NotOnlineError());
        }
        return null;
    }
}
