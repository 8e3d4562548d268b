/*
 * Sends one scenario request and reports the result on the shared event bus, not as a return
 * value. call() checks connectivity, turns the DTO into JSON with Gson, posts it to the fixed
 * endpoint with a 120-second timeout and queues it. One listener handles both success and error,
 * so each outcome, including being offline, becomes a ScenerioEvent carrying a ScenarioResponse.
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
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioRequestDTO;
import com.garnerex.retailer.feature.helpsupport.event.ScenerioEvent;
import com.garnerex.retailer.feature.helpsupport.response.ScenarioResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ScenarioTask implements Callable<Void> {

    private static final String LOG_TAG = "SenerioTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "DTSecnario.action";

    /**
     * Built once when the class loads, so it holds whatever getBaseUrl() returned at that moment.
     */
    private static final String URL = BASE_URL + ACTION;

    private ScenarioRequestDTO data;

    /**
     * Passed to APBRequest as both the success and the error listener, so the bus sees one event
     * type whatever the outcome.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new ScenerioEvent(new ScenarioResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new ScenerioEvent(new ScenarioResponse(response)));
        }
    };

    public ScenarioTask(ScenarioRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        // When offline, the error callback runs straight away on the calling thread and nothing is
        // queued, so subscribers still get an event.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String body = new Gson().toJson(data);

        Request request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);

        // 120 seconds is 120000 ms per attempt; the retry count and backoff keep Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(120), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Returns as soon as the request is queued; the reply arrives later through mListener.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
