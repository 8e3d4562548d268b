/*
 * Runs a search request in the background and publishes the outcome as a SearchEvent on the shared
 * bus. call() stops early with a NotOnlineError when there is no network. Otherwise it serializes
 * the SearchRequestDTO with Gson, wraps it in a POST APBRequest to the search endpoint and queues
 * it. Success and failure both reach the single listener, which wraps the JSON reply or the
 * VolleyError in a SearchResponse.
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
import com.garnerex.retailer.feature.helpsupport.dto.SearchRequestDTO;
import com.garnerex.retailer.feature.helpsupport.event.SearchEvent;
import com.garnerex.retailer.feature.helpsupport.response.SearchResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SearchTask implements Callable<Void> {

    private static final String LOG_TAG = "SearchTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "DTSearch.action";

    /**
     * Computed at class initialization, so a base URL read at that time is fixed for the life of
     * the class.
     */
    private static final String URL = BASE_URL + ACTION;

    private SearchRequestDTO data;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SearchEvent(new SearchResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            // The successful reply body is written through the error-level logger, the same as in
            // the failure path.
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SearchEvent(new SearchResponse(response)));
        }
    };

    public SearchTask(SearchRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        // Offline is reported through the normal error path, so callers need only one subscriber
        // for both cases.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String body = new Gson().toJson(data);

        Request request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);

        // The timeout is 120000 ms; Volley's default retry count and backoff multiplier apply on
        // top of it.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(120), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);
        // The null return only means the request was handed to the queue, not that it completed.
        return null;
    }
}
