/*
 * Fetches the retailer's current card inventory with a GET request and publishes the outcome as a
 * DebitCardeventDetail on the bus. The constructor fixes the request URL through setBaseUrl.
 * call() then either reports offline at once or queues a Volley request with version headers.
 * mListener wraps the response or error in a DebitCardDetailResponce before posting, and call()
 * returns null in every case.
 */
package com.zalmevex.apblib.debitCardRetailer.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitCardRetailer.dto.DebitCardDetailResponce;
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetDebitcardDetailTask implements Callable<Void> {
    /**
     * Written by setBaseUrl; holds the full endpoint, not just the base.
     */
    private String BASE_URL = "";
    private static final String LOG_TAG = "GetDebitcardDetailTask";
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Both outcomes are logged through errorLog before being posted.
            LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
            DebitCardeventDetail debitCardeventDetail = new DebitCardeventDetail(new DebitCardDetailResponce(error));
            BusProvider.getInstance().post(debitCardeventDetail);
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response == " + response.toString());
            DebitCardeventDetail debitCardeventDetail = new DebitCardeventDetail(new DebitCardDetailResponce(response));
            BusProvider.getInstance().post(debitCardeventDetail);
        }
    };
    /**
     * Fixed in the constructor; later calls to setBaseUrl update BASE_URL but not this field, so
     * they do not change the request.
     */
    private String URL = "";

    public GetDebitcardDetailTask() {
        URL = setBaseUrl();
    }
    /**
     * Appends the current-inventory path to the card base URL for whichever environment
     * isProduction reports, stores the result in BASE_URL and returns it.
     */
    public String setBaseUrl() {
        if (APBLibApp.isProduction()) {
            BASE_URL = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/retailer/order/current/inventory";

        } else {
            BASE_URL = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/retailer/order/current/inventory";

        }

        return BASE_URL;
    }

    @Override
    public Void call() throws Exception {

        // Checks isOnline, where the other tasks check isConnected.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
        }
        else {
            Map<String, String> headersMap = new HashMap<>();
            // Both headers carry the app version name with a "v" prefix, so a version name of 2.3
            // yields "v2.3".
            headersMap.put("appversion", "v" + DeviceUtils.getAppVersionName());
            headersMap.put("ver", "v" + DeviceUtils.getAppVersionName());
            Request<JSONObject> request = new APBRequest2(APBRequest2.Method.GET,
                    URL,
                    null,
                    mListener,
                    mListener,
                    headersMap,true, APBLibApp.getRetailerContext());

            // 120 * 1000 = 120000 ms timeout with one retry; with multiplier 1.0 the retry's
            // timeout doubles to 240000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1.0f));

            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
