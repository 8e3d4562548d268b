/*
 * Sends a customer SOA request as a JSON POST through the shared Volley queue and reports the
 * outcome on the event bus rather than through the return value of call(). call() checks
 * connectivity, serializes the request DTO with Gson, and enqueues an APBRequest whose success and
 * error callbacks go to one listener. That listener wraps the JSON reply or the error in a
 * CustomerSOAResponse inside a CustomerSOAEvent and posts it.
 */
package com.zalmevex.apblib.customer.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.customer.dto.CustomerSOARequestDTO;
import com.zalmevex.apblib.customer.event.CustomerSOAEvent;
import com.zalmevex.apblib.customer.response.CustomerSOAResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CustomerSOAEmailTask implements Callable<Void> {

    private static final String LOG_TAG = "CustomerSOAEmailTask";

    private static final  String BASE_URL =   APBLibApp.getBaseUrl();
    private static final String ACTION = "customerSOAWeb.action";
    /**
     * Built once when the class loads, so a base URL changed afterwards is not picked up by this
     * task.
     */
    private static final String URL = BASE_URL + ACTION;

    private CustomerSOARequestDTO data;

    public CustomerSOAEmailTask (CustomerSOARequestDTO data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError e) {
            LogUtils.errorLog(LOG_TAG, "Error : "+e.getMessage());
            BusProvider.getInstance().post(new CustomerSOAEvent(new CustomerSOAResponse(e)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ACTION+": Response is: " + response.toString());
            BusProvider.getInstance().post(new CustomerSOAEvent(new CustomerSOAResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if(!NetworkUtils.isOnline()) {
            // When offline, the error event is posted straight away on the calling thread and
            // nothing is enqueued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String jsonInputString = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL,
                jsonInputString, mListener, mListener, true,
                false);

        int socketTimeout = 50000;
        // Volley's DefaultRetryPolicy here allows one retry: the first attempt waits 50000 ms, and
        // with multiplier 1 the retry waits 50000 + 50000 × 1 = 100000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        request.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
