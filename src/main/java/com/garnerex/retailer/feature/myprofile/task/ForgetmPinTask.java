/*
 * Sends an mPIN reset request as a JSON POST and reports the outcome on the shared event bus.
 * call() serializes the ForgetmPinDTO with Gson, queues the request on the app's Volley queue and
 * returns at once, and mListener later posts the result. The isFromProfile flag, fixed at
 * construction, chooses whether the ForgetmPinResponse travels in a ForgetmPinProfileEvent or a
 * ForgetmPinEvent, so profile and non-profile callers can listen for different events.
 */
package com.garnerex.retailer.feature.myprofile.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.event.ForgetmPinProfileEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ForgetmPinTask implements Callable<Void> {

    /**
     * Read once when the class is initialized, so a base URL changed later in APBLibApp is not
     * picked up by this task.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "resetMpinRet.action";
    private static final String URL = BASE_URL + ACTION;

    private static final String LOG_TAG = "ForgetmPinTask";
    private ForgetmPinDTO data;
    /**
     * Stays false with the one-argument constructor, which sends results as ForgetmPinEvent.
     */
    private boolean isFromProfile;

    public ForgetmPinTask(ForgetmPinDTO data) {
        this.data = data;
    }

    public ForgetmPinTask(ForgetmPinDTO data, boolean isFromProfile) {
        this.data = data;
        this.isFromProfile = isFromProfile;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError e) {
            LogUtils.errorLog(LOG_TAG, "Error : " + e.getMessage());
            if (isFromProfile) {
                BusProvider.getInstance().post(new ForgetmPinProfileEvent(new ForgetmPinResponse(e)));
            } else {
                BusProvider.getInstance().post(new ForgetmPinEvent(new ForgetmPinResponse(e)));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + response.toString());
            if (isFromProfile) {
                BusProvider.getInstance().post(new ForgetmPinProfileEvent(new ForgetmPinResponse(response)));
            } else {
                BusProvider.getInstance().post(new ForgetmPinEvent(new ForgetmPinResponse(response)));
            }
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Offline is reported through the normal error path, so listeners get a
            // ForgetmPinResponse wrapping NotOnlineError and no request is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // The whole DTO is serialized as the POST body, so every Gson-visible field of
        // ForgetmPinDTO is sent.
        final String requestBody = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, requestBody, mListener, mListener, true, false);
        // 50 s first timeout and one retry. Volley grows the timeout by timeout × multiplier, so
        // with 1.0 the retry waits up to 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }


}
