/*
 * POSTs customer details to api/v1/sba/customers and delivers the result to bus subscribers as a
 * CustomerDetailEvent. The Gson-serialized DTO becomes the body of an OnBoardingRequestWrapper,
 * and one listener handles both the success and the error callbacks from Volley. An offline
 * device, a network error and a reply all end as an event wrapping a CustomerDetailResponse, while
 * call returns null.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.CustomerDetailRequestDto;
import com.zalmevex.apblib.onboarding.event.CustomerDetailEvent;
import com.zalmevex.apblib.onboarding.response.CustomerDetailResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CustomerDetailTask implements Callable<Void> {

    private final static String LOG_TAG = CustomerDetailTask.class.getSimpleName();
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/sba/customers";
    /**
     * Fixed from the base address when the class is initialized, so every instance posts to the
     * same URL.
     */
    private static final String URL = BASE_URL + ACTION;
    private CustomerDetailRequestDto data;
    public CustomerDetailTask(CustomerDetailRequestDto data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CustomerDetailEvent(new CustomerDetailResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            // Logs the whole response body, then wraps it so CustomerDetailResponse can map it
            // onto its DTO.
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CustomerDetailEvent(new CustomerDetailResponse(response)));
        }

    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // The offline case skips building the request and goes straight through the error
            // callback with a NotOnlineError.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(data);

        Request<JSONObject> jsObjRequest = new OnBoardingRequestWrapper(Request.Method.POST, URL, json, mListener, mListener, APBLibApp.context);

        // A 50000 ms initial timeout and one retry; Volley adds the timeout times 1.0 before
        // retrying, giving 100000 ms for the second attempt.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000, 1,
                1.0f));

        APBLibApp.getInstance().addToRequestQueue(jsObjRequest);
        return null;
    }

}
