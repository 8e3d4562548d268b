/*
 * Sends one request each time it is called and reports the outcome only as a bus event. call()
 * checks connectivity, picks the action from flag, serialises the request DTO with Gson and queues
 * a POST. The shared listener later wraps either the JSON or the error in FetchModeCasesResponse
 * and posts it. call itself always returns null, so callers learn nothing from its return value.
 */
package com.garnerex.retailer.feature.helpsupport.sr.task;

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
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.FetchModeCasesEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.FetchModeCasesResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Fetches the service requests of a period. Flag 0 asks for the retailer's own cases, flag 1 for
 * a verified customer's. The result is posted as a FetchModeCasesEvent.
 */
public class FetchModeCasesTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchModeCasesTask";

    /**
     * A static final is read once, when the class is first initialised, so a base url set later is
     * not seen here.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION_SELF = "fetchRetailerCases.action";
    private static final String ACTION_CUSTOMER = "fetchCustomerCases.action";

    private final FetchModeCasesRequestDTO data;
    private final int flag;

    /**
     * This one listener is passed as both the success and the error listener, and call() also uses
     * it directly when offline. Every outcome therefore reaches subscribers as the same event
     * type.
     */
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchModeCasesEvent(new FetchModeCasesResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchModeCasesEvent(new FetchModeCasesResponse(response)));
        }
    };

    public FetchModeCasesTask(FetchModeCasesRequestDTO data, int flag) {
        this.data = data;
        this.flag = flag;
    }

    @Override
    public Void call() throws Exception {
        // When offline, no request is queued; a NotOnlineError goes down the error path so
        // subscribers still get an event.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Any flag other than 0 selects the customer action, not just 1; flag 2, for example, also
        // calls fetchCustomerCases.action.
        String url = BASE_URL + (flag == 0 ? ACTION_SELF : ACTION_CUSTOMER);
        String body = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest(Request.Method.POST, url, body, mListener, mListener, true, false);
        // The 120-second timeout becomes 120000 ms, cast to the int Volley expects; the retry
        // count and backoff stay at Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(120),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
