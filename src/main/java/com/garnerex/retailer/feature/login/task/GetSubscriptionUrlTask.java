/*
 * Requests a subscription URL from the retailer services and delivers the result as a
 * SubscriptionEvent on the event bus. The URL is fixed once at construction from the production
 * flag. call() either stops with an offline error or queues a GET with app-version headers, and
 * the listener posts whatever reply or error arrives later. call() returns nothing useful, so
 * callers depend on bus subscribers for the result.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.event.SubscriptionEvent;
import com.garnerex.retailer.feature.login.response.SubcriptionUrlResponse;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetSubscriptionUrlTask implements Callable<Void> {
    private static final String LOG_TAG = "GetSubscriptionUrlTask";
    private String URL = "";
    private String BASE_URL = "";
    private  final String ACTION = "subscriptionurl";

    public GetSubscriptionUrlTask() {
        // setBaseUrl also stores BASE_URL; outside production the full URL is the test host's
        // ret150 path followed by "subscriptionurl".
        URL = setBaseUrl() + ACTION;
    }
    public String setBaseUrl() {

        if (APBLibApp.isProduction()){
            BASE_URL = APBLibApp.getBaseUrl();
        } else {
            BASE_URL = "https://uat.retailer-services.example/ret150/";
        }
        return BASE_URL;
    }

    @Override
    public Void call() throws Exception {
        // When offline, the error callback is invoked directly with NotOnlineError, so the bus
        // still gets a SubscriptionEvent and no request is queued.
        if(!NetworkUtils.isOnline()){
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        HashMap<String, String> headers = new HashMap<>();
        // Both headers carry the same value, the version name prefixed with "v"; for example,
        // version name 3.1 gives "v3.1".
        headers.put("appversion", "v"+ DeviceUtils.getAppVersionName());
        headers.put("ver", "v"+ DeviceUtils.getAppVersionName());

        Request request;


            request = new APBRequest(Request.Method.GET, URL, null, mListener, mListener, headers, true,false);


        // 120-second timeout with one retry; with multiplier 1, Volley raises the timeout to 240
        // seconds for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
    /**
     * Shared by the success and error paths; both log their input and post a SubscriptionEvent
     * wrapping either the JSON or the VolleyError.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
            BusProvider.getInstance().post(
                    new SubscriptionEvent(new SubcriptionUrlResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG,"Response == " + response.toString());
            BusProvider.getInstance().post(
                    new SubscriptionEvent(new SubcriptionUrlResponse(response)));

        }
    };
}
