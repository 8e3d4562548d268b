/*
 * POSTs a customer request to api/v1/sba/customers and publishes the outcome on the event bus as a
 * CustomerCersaiEvent. call() first checks connectivity, then serializes the DTO with Gson into a
 * request that uses one listener for both success and failure. Whether the device is offline, the
 * request fails or a reply arrives, subscribers receive an event wrapping a
 * CustomerCersaiResponse, and call itself returns null.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.CustomerCersaiRequestDto;
import com.zalmevex.apblib.onboarding.event.CustomerCersaiEvent;
import com.zalmevex.apblib.onboarding.response.CustomerCersaiResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CustomerCersaiTask implements Callable<Void> {

    private final static String LOG_TAG = CustomerCersaiTask.class.getSimpleName();
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/sba/customers";
    private String URL = BASE_URL + ACTION;
    private CustomerCersaiRequestDto data;

    public CustomerCersaiTask(CustomerCersaiRequestDto data) {
        this.data = data;
    }

    /**
     * Both callbacks build a response and post it on the bus, so the constructor used, error or
     * JSON, decides whether getResponseDTO can be non-null.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CustomerCersaiEvent(new CustomerCersaiResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CustomerCersaiEvent(new CustomerCersaiResponse(response)));
        }

    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Reuses the error path so an offline attempt reaches subscribers as an ordinary error
            // event and no request is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(data);

        Request<JSONObject> jsObjRequest = new OnBoardingRequestWrapper(Request.Method.POST, URL, json, mListener, mListener, APBLibApp.context);

        // Timeout of 50000 ms with one retry; with a multiplier of 1.0 the retry's timeout doubles
        // to 100000 ms.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000, 1,
                1.0f));

        APBLibApp.getInstance().addToRequestQueue(jsObjRequest);
        return null;
    }

}
