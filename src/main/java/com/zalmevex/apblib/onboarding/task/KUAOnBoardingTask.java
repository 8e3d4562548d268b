/*
 * Sends a KUA authentication request for a customer and posts the outcome as a KUAOnBoardingEvent.
 * The constructor puts the DTO's customer id into the per-instance URL. call() returns early with
 * an error event when offline; otherwise it queues a POST whose body is the Gson JSON of the DTO.
 * Success and failure both pass through the same listener, which wraps the reply or error in a
 * KUAOnBoardingResponse.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.KUAOnBoardingRequestDto;
import com.zalmevex.apblib.onboarding.event.KUAOnBoardingEvent;
import com.zalmevex.apblib.onboarding.response.KUAOnBoardingResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class KUAOnBoardingTask implements Callable<Void> {

    /**
     * This is a fixed string rather than the class name, so log lines carry this tag even though
     * the class is named differently.
     */
    private static final String LOG_TAG = "KUAOnBoardingRestTask";
    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/authRequest/kua";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private String URL = BASE_URL + ACTION;
    private KUAOnBoardingRequestDto data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(final VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            final KUAOnBoardingResponse endlessProvider = new KUAOnBoardingResponse(error);
            BusProvider.getInstance().post(new KUAOnBoardingEvent(endlessProvider));
        }

        @Override
        public void onResponse(final JSONObject data) {
            LogUtils.errorLog(LOG_TAG, data.toString());
            final KUAOnBoardingResponse endlessProvider = new KUAOnBoardingResponse(data);
            BusProvider.getInstance().post(new KUAOnBoardingEvent(endlessProvider));
        }
    };

    public KUAOnBoardingTask(KUAOnBoardingRequestDto data) {
        this.data = data;
        // getCustomerId() must not be null, or replace throws and the task cannot be built.
        URL = URL.replace("{phoneNumber}", data.getCustomerId());
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // The offline error goes through the normal error callback, so callers need only one
            // failure path.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String params = new Gson().toJson(data);

        final Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, params, mListener, mListener, APBLibApp.context);
        // Zero retries means a single attempt with a 90000 ms timeout. A timeout goes straight to
        // onErrorResponse, and the backoff multiplier is never applied.
        request.setRetryPolicy(new DefaultRetryPolicy(90000, 0, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;

    }
}
