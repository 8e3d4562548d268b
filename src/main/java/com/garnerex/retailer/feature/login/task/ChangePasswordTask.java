/*
 * Sends a change-password request and reports the outcome through the event bus rather than a
 * return value. call() checks connectivity, serializes the request DTO to JSON with Gson, builds a
 * POST APBRequest2 with the retailer context and queues it. Volley then invokes mListener, which
 * wraps the error or JSON body in a ChangePasswordResponse and posts it inside a
 * ChangePasswordEvent. Subscribers receive an event on every path: offline, failed or successful.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.ChangePasswordRequestDto;
import com.garnerex.retailer.feature.login.event.ChangePasswordEvent;
import com.garnerex.retailer.feature.login.response.ChangePasswordResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ChangePasswordTask implements Callable<Void> {

    private static final String LOG_TAG = "ChangePasswordTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "encChangePassword.action";
    /**
     * Resolved once when the class loads, so a base URL changed later is not picked up by this
     * task.
     */
    private static final String URL = BASE_URL + ACTION;
    private ChangePasswordRequestDto data;

    public ChangePasswordTask(ChangePasswordRequestDto requestDTO) {
        this.data = requestDTO;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new ChangePasswordEvent(new ChangePasswordResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new ChangePasswordEvent(new ChangePasswordResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // The offline case reuses the error path synchronously, so subscribers get a
            // ChangePasswordEvent with a NotOnlineError without any request being queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson l_gson = new Gson();
        String l_jsonData = l_gson.toJson(data);
        BaseVolleyResponseListener<JSONObject> l_listener = mListener;
        Request l_request = new APBRequest2(Request.Method.POST, URL, l_jsonData, l_listener, mListener, APBLibApp.getRetailerContext());
        // Timeout of 120000 ms with one retry; Volley grows the timeout by the current value times
        // 1.0, so the retry waits up to 240000 ms.
        l_request.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0F));

        APBLibApp.getInstance().addToRequestQueue(l_request);
        return null;
    }
}
