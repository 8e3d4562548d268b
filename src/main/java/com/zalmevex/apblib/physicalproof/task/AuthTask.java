/*
 * Sends one physical proof validation request and reports the outcome only through the event bus.
 * call() either fails at once with a not-online error or queues a POST. Both paths reach the same
 * listener, which wraps the result in an AuthResponse and posts an AuthEvent. call() always
 * returns null.
 */
package com.zalmevex.apblib.physicalproof.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.physicalproof.data.AuthRequestDto;
import com.zalmevex.apblib.physicalproof.event.AuthEvent;
import com.zalmevex.apblib.physicalproof.network.AOCRequestWrapper;
import com.zalmevex.apblib.physicalproof.response.AuthResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class AuthTask implements Callable<Void> {
    public static final Companion Companion = new Companion();
    static final String LOG_TAG = AuthTask.class.getSimpleName();
    private final AuthRequestDto requestDTO;
    private String url;
    /**
     * Set once when the class loads, so every URL built in the constructor uses the base address
     * the app returned at that time.
     */
    private static final String BASE_URL;
    private static final String ACTION = "co-sba/blue/api/v1/customerRequests/validatePhysicalProof";
    /**
     * Passed as both the success and the error listener. The full success body is logged before it
     * is wrapped.
     */
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(AuthTask.LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new AuthEvent(new AuthResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(AuthTask.LOG_TAG, response.toString());
            BusProvider.getInstance().post(new AuthEvent(new AuthResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        // When offline, the network is skipped and the error path is reused, so subscribers get
        // the same event type either way.
        if(!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            Gson gson = new Gson();
            String jsonStringPayload = gson.toJson(requestDTO);
            // Method 1 is Volley's POST; the Gson-serialised DTO is sent as the body.
            Request request = new AOCRequestWrapper(
                    1,
                    url,
                    jsonStringPayload,
                    mListener,
                    mListener,
                    APBLibApp.context);
            // Sets 50000 ms per attempt, one retry and a backoff multiplier of 1.0, so the retry
            // waits 50000 + 50000 × 1.0 = 100000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
            APBLibApp.getInstance().addToRequestQueue(request);
        }

        return null;
    }

    public AuthTask(AuthRequestDto requestDTO) {
        this.requestDTO = requestDTO;
        this.url = BASE_URL + ACTION;
    }

    static {
        BASE_URL = APBLibApp.getBaseAOCIP();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
