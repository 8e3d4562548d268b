/*
 * Sends a free-text search to the server and delivers the result through the event bus as a
 * SearchTextEvent. call() checks that the device is online, serializes the SearchTextRequestDTO to
 * JSON with Gson and queues a POST APBRequest. The request uses a two-minute timeout. One
 * anonymous listener handles both outcomes and wraps the JSON reply or the error in a
 * SearchTextResponse before posting it.
 */
package com.garnerex.retailer.feature.helpsupport.task;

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
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextRequestDTO;
import com.garnerex.retailer.feature.helpsupport.event.SearchTextEvent;
import com.garnerex.retailer.feature.helpsupport.response.SearchTextResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SearchTextTask implements Callable<Void> {

    private static final String LOG_TAG = "SearchTextTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "DTSearchText.action";

    /**
     * Fixed at class load from the base URL and the action name; it does not follow later changes
     * to the base URL.
     */
    private static final String URL = BASE_URL + ACTION;

    private SearchTextRequestDTO data;

    /**
     * Shared by the success and error slots of the request, so every path ends in exactly one
     * posted SearchTextEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SearchTextEvent(new SearchTextResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SearchTextEvent(new SearchTextResponse(response)));
        }
    };

    public SearchTextTask(SearchTextRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        // Without a network, NotOnlineError goes straight to the error callback and no request is
        // created.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // The DTO's fields, as Gson serializes them, become the request body.
        String body = new Gson().toJson(data);

        Request request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);

        // TimeUnit turns 120 seconds into 120000 ms, cast to int as Volley expects; the other
        // retry settings keep their defaults.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(120), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request runs asynchronously on the app's shared queue, and call() returns without
        // waiting for it.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
