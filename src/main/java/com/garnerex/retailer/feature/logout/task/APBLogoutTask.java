/*
 * Sends the logout request as a POST to the base URL plus appLogOut.action and reports the result
 * on the event bus. call() checks connectivity, serialises the request DTO to JSON with Gson, and
 * queues an APBRequest on the shared Volley queue, returning before any reply comes. A single
 * listener built in the constructor handles both outcomes, wrapping the JSON or the error in an
 * APBLogoutResponse inside an APBLogoutEvent. Callers must be registered on the bus to see the
 * result.
 */
package com.garnerex.retailer.feature.logout.task;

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
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto;
import com.garnerex.retailer.feature.logout.event.APBLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class APBLogoutTask implements Callable<Void> {

    private final String LOG_TAG = "LogOutTask";
    private APBLogoutRequestDto data;
    private final String BASE_URL = APBLibApp.getBaseUrl();
    private final String ACTION = "appLogOut.action";
    /**
     * The field initialisers run at construction, so a base URL changed later does not reach an
     * existing task.
     */
    private String URL = BASE_URL + ACTION;
    private BaseVolleyResponseListener<JSONObject> mListener;

    public APBLogoutTask(APBLogoutRequestDto data) {

        mListener = new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
                BusProvider.getInstance().post(new APBLogoutEvent(new APBLogoutResponse(error)));
            }

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
                BusProvider.getInstance().post(new APBLogoutEvent(new APBLogoutResponse(response)));
            }
        };

        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // When offline, the request is never built and the usual error path posts an event
            // carrying a NotOnlineError.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String body = gson.toJson(data);
        // The same listener is passed as both the response and the error listener.
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL,
                body, mListener, mListener, true, false);

        // 120 second timeout with a single retry
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        // With a backoff multiplier of 1, Volley doubles the timeout to 240000 ms for the retry,
        // so an error can take about six minutes to reach the listener.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
