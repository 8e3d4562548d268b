/*
 * POSTs a profile search to api/v1/sba/customers/searchRequest and posts the outcome to the bus as
 * a FetchProfileEvent. call() stops with a NotOnlineError event when offline; otherwise it
 * serializes the DTO with Gson, wraps it in an OnBoardingRequestWrapper and queues it on the app's
 * Volley queue. The anonymous listener serves as both the success and the error listener, so every
 * path ends in a FetchProfileResponse on the bus.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.FetchProfileRequestDto;
import com.zalmevex.apblib.onboarding.event.FetchProfileEvent;
import com.zalmevex.apblib.onboarding.response.FetchProfileResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchProfileTask implements Callable<Void> {

    private final static String LOG_TAG = FetchProfileTask.class.getSimpleName();
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/sba/customers/searchRequest";
    private static final String URL = BASE_URL + ACTION;
    private FetchProfileRequestDto data;

    public FetchProfileTask(FetchProfileRequestDto data) {
        this.data = data;
    }

    /**
     * Set before the constructor body runs and used as both listeners of every request this task
     * queues.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchProfileEvent(new FetchProfileResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchProfileEvent(new FetchProfileResponse(response)));
        }

    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(data);

        Request<JSONObject> jsObjRequest = new OnBoardingRequestWrapper(Request.Method.POST, URL, json, mListener, mListener, APBLibApp.context);

        // A 50000 ms timeout, one retry and a multiplier of 1.0, so a retried attempt may wait
        // 100000 ms before failing into onErrorResponse.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000, 1,
                1.0f));

        APBLibApp.getInstance().addToRequestQueue(jsObjRequest);
        // Returns null at once; the result arrives later, only through the bus event.
        return null;
    }

}
