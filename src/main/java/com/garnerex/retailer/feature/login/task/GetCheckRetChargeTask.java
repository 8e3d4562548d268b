/*
 * Fetches the retailer's profile with its balance and reports the outcome on the app's event bus
 * instead of returning it. The constructor fixes the URL from the production flag. call() either
 * reports an offline error at once or queues a GET on the shared request queue. The shared
 * listener later turns the reply or failure into a GetRetChargeAmountResultEvent, so subscribers
 * must be registered on the bus before call() runs to see the result.
 */
package com.garnerex.retailer.feature.login.task;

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
import com.garnerex.retailer.feature.login.event.GetRetChargeAmountResultEvent;
import com.garnerex.retailer.feature.login.response.GetRetchargeAmountResultResponse;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetCheckRetChargeTask implements Callable<Void> {

    private static final String LOG_TAG = "GetCheckRetChargeTask";
    /**
     * This initial value is overwritten by setBaseUrl in the constructor before URL is built.
     */
    private String BASE_URL = APBLibApp.getBaseIP();
    private String ACTION = "";
    private String URL = "";

    /**
     * Both setters must run before the concatenation because URL is built from the fields they
     * assign; in production this gives getBaseIP() followed by
     * "retailerprofile/api/v2/rapp/id?balance=true".
     */
    public GetCheckRetChargeTask(){
        setBaseUrl();
        setEndUrl();
        URL = BASE_URL+ACTION;
    }
    public String setBaseUrl() {
        if (APBLibApp.isProduction()) {
            BASE_URL = APBLibApp.getBaseIP();
        } else {
            BASE_URL = "https://uat.retailer-services.example/";
        }
        return BASE_URL;
    }
    public String setEndUrl() {
        if (APBLibApp.isProduction()) {
            ACTION = "retailerprofile/api/v2/rapp/id?balance=true";
        } else {
            ACTION = "ret150/api/v2/retailer/id?balance=true";
        }
        return ACTION;
    }

    @Override
    public Void call() throws Exception {
        // When offline, the error callback runs synchronously with a NotOnlineError, so
        // subscribers get the same event type as for a network failure and nothing is queued.
        if(!NetworkUtils.isOnline()){
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        HashMap<String , String> headers = new HashMap<>();
        headers.put("segment", "SCM");

        Request request;
        request = new APBRequest(Request.Method.GET, URL, null, mListener, mListener, headers, true,false);

        // Volley reads these as a 120-second timeout, one retry and a backoff multiplier of 1, so
        // the single retry gets 120000 + 120000 × 1 = 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Passed as both the success and the error listener; each callback wraps its input in the same
     * response type, so subscribers tell the outcomes apart from that object.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
            BusProvider.getInstance().post(
                    new GetRetChargeAmountResultEvent(new GetRetchargeAmountResultResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG,"Response == " + response.toString());
            BusProvider.getInstance().post(
                    new GetRetChargeAmountResultEvent(new GetRetchargeAmountResultResponse(response)));

        }
    };
}
