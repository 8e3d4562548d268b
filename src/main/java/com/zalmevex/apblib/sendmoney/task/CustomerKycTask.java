/*
 * Fetches one customer's record with a GET and reports the outcome on the BusProvider bus as a
 * CustomerKycEvent wrapping a CustomerKycResponse. call() only queues the request and returns
 * null. When the device is offline, the error callback runs directly with NotOnlineError, so
 * subscribers see the same event type for offline and failed requests.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.event.CustomerKycEvent;
import com.zalmevex.apblib.sendmoney.response.CustomerKycResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CustomerKycTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    private static final String ACTION = "remittance-services/api/v1/customers/%s";
    private static final String LOG_TAG = "GenerateTask";
    /**
     * Holds a %s placeholder until call() replaces the field with the formatted URL. BASE_URL is
     * read only once, when the class is initialised.
     */
    private String URL = BASE_URL + ACTION;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CustomerKycEvent(new CustomerKycResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CustomerKycEvent(new CustomerKycResponse(response)));
        }
    };

    private String data;

    public CustomerKycTask(String data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        // Because data is a String, Gson encodes it as a quoted JSON string: C1 becomes "C1", with
        // the quotes included.
        String requestBody = gson.toJson(data);
        // For data "C1", the field becomes BASE_URL + "remittance-services/api/v1/customers/C1".
        URL = String.format(URL, data);
        APBRequest2 request = new APBRequest2(Request.Method.GET, URL, requestBody, mListener, mListener, APBLibApp.context);
        // Volley's DefaultRetryPolicy here sets a first timeout of 120000 ms and allows one retry.
        // With a multiplier of 1, the retry waits 120000 + 120000 = 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
