/*
 * Fetches one utility bill from the server and reports the outcome on the shared event bus. The
 * constructor builds one listener that serves as both the success and the error callback. call()
 * either hands that listener a NotOnlineError at once, or serializes the request DTO with Gson and
 * queues a POST through APBLibApp. Both callbacks choose the event class from the category given
 * at construction, so electricity, gas and water subscribers each see only their own results.
 */
package com.zalmevex.apblib.utility.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.utility.dto.FetchBillRequestDto;
import com.zalmevex.apblib.utility.event.FetchBillElectricityEvent;
import com.zalmevex.apblib.utility.event.FetchBillGasEvent;
import com.zalmevex.apblib.utility.event.WaterBillFetchedEvent;
import com.zalmevex.apblib.utility.response.FetchBillResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchBillTask implements Callable<Void> {
    /**
     * These are the category codes callers pass as type. With any other value the task still sends
     * the request, but it posts no event for either outcome.
     */
    public static int CAT_ELECTRICITY = 998, CAT_GAS = 999, CAT_WATER = 997;
    private final String LOG_TAG = "FetchBillTask";
    private final String BASE_URL = APBLibApp.getBaseUrl();

    private final String ACTION = "fetchUtilityBill.action";

    /**
     * Built per instance at construction, from whatever base URL APBLibApp reports at that moment.
     */
    private String URL = BASE_URL + ACTION;

    private BaseVolleyResponseListener<JSONObject> mListener;
    private FetchBillRequestDto data;
    private int type;

    public FetchBillTask(FetchBillRequestDto data, int type) {
        // The callbacks read the constructor parameter type rather than the field. The routing is
        // therefore fixed when the task is created.
        mListener = new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
                if(type == CAT_ELECTRICITY) {
                    BusProvider.getInstance().post(new FetchBillElectricityEvent(new FetchBillResponse(error)));
                }else if(type == CAT_GAS) {
                    BusProvider.getInstance().post(new FetchBillGasEvent(new FetchBillResponse(error)));
                }else if(type == CAT_WATER) {
                    BusProvider.getInstance().post(new WaterBillFetchedEvent(new FetchBillResponse(error)));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.errorLog(LOG_TAG, ": Response is: " + response.toString());
                if(type == CAT_ELECTRICITY) {
                    BusProvider.getInstance().post(new FetchBillElectricityEvent(new FetchBillResponse(response)));
                }else if(type == CAT_GAS) {
                    BusProvider.getInstance().post(new FetchBillGasEvent(new FetchBillResponse(response)));
                }else if(type == CAT_WATER) {
                    BusProvider.getInstance().post(new WaterBillFetchedEvent(new FetchBillResponse(response)));
                }
            }
        };
        this.data = data;
        this.type = type;

    }


    @Override
    public Void call() throws Exception {
        // When offline, the error callback runs synchronously on the thread calling call(). The
        // matching event is posted from there and nothing is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String request = gson.toJson(data);
        APBRequest2 req = new APBRequest2(APBRequest2.Method.POST, URL, request, mListener, mListener, APBLibApp.context);
        // Volley retries once with multiplier 1. The first attempt waits 120000 ms, and the retry
        // waits 120000 + 120000 × 1 = 240000 ms before the error callback fires.
        req.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                1,
                1f)

        );
        APBLibApp.getInstance().addToRequestQueue(req);
        return null;
    }
}
