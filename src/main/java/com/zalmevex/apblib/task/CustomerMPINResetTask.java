/*
 * Regenerates a customer's MPIN by POSTing the stored DTO as JSON when run as a Callable. Unlike
 * the other customer tasks, it sends through CustomerMpinResetRequestWrapper, so the request
 * carries the token, location and device headers added there. Every outcome, including the offline
 * case, is posted on the shared bus as a CustomerMPINResetEvent, and call() returns null.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CustomerMPINResetRequestDTO;
import com.zalmevex.apblib.event.CustomerMPINResetEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.CustomerMPINResetResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CustomerMPINResetTask implements Callable<Void> {

    private static final String LOG_TAG = "CustomerMPINResetTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "regenerateCustMpin.action";
    /**
     * Computed once at class load from the base URL the app returned then.
     */
    private static final String URL = BASE_URL + ACTION;

    private CustomerMPINResetRequestDTO data;

    /**
     * Used as both the success and the error listener, so subscribers get a single event type and
     * must check the wrapped response to tell the two apart.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new CustomerMPINResetEvent(new CustomerMPINResetResponse(error)));

        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + response.toString());
            BusProvider.getInstance().post(new CustomerMPINResetEvent(new CustomerMPINResetResponse(response)));
        }
    };

    public CustomerMPINResetTask(CustomerMPINResetRequestDTO data) {

        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // Offline short-circuit: the error event goes out at once and no request is built.
            mListener.onErrorResponse(new NotOnlineError());
            return null;

        }

        int method = Request.Method.POST;
        Gson gonGson = new Gson();
        String jsonData = gonGson.toJson(data);
        // The wrapper, not APBRequest, is used here so the extra auth, location and device headers
        // are attached; it also receives the app context.
        Request<JSONObject> httpReq = new CustomerMpinResetRequestWrapper(method, URL, jsonData, mListener,
                mListener, APBLibApp.context);
        // 50000 ms first timeout and one retry at 100000 ms, since the multiplier is 1.
        httpReq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(httpReq);
        return null;
    }
}
