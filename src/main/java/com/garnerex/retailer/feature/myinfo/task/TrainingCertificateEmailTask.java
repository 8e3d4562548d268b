/*
 * Asks the server to email a training certificate for the DTO given to the constructor and
 * announces the outcome as a CertificateEmailEvent on the bus. The connectivity check runs first.
 * Offline, the task passes a NotOnlineError into the listener's error path and sends nothing.
 * Online, the DTO is turned into a JSON body with Gson and POSTed to the email-certificate action.
 * The listener wraps the JSON reply or VolleyError in a CertificateEmailResponse. call() only
 * queues the request, so it returns before any result and callers wait for the event.
 */
package com.garnerex.retailer.feature.myinfo.task;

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
import com.garnerex.retailer.feature.myinfo.dto.TrainingCertificateEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CertificateEmailEvent;
import com.garnerex.retailer.feature.myinfo.response.CertificateEmailResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TrainingCertificateEmailTask implements Callable<Void> {

    private static final String LOG_TAG = "TrainingCertificateEmailTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "emailTrainingCertificate.action";
    /**
     * Joined at class initialisation, so the base URL is captured once for all instances.
     */
    private static final String URL = BASE_URL + ACTION;
    private TrainingCertificateEmailRequestDTO data;


    /**
     * Passed as both success and error listener, so every completion posts exactly one
     * CertificateEmailEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CertificateEmailEvent(new CertificateEmailResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CertificateEmailEvent(new CertificateEmailResponse(response)));
        }
    };

    public TrainingCertificateEmailTask(TrainingCertificateEmailRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // Calls the error callback directly on the caller's thread, so the offline event is posted
        // from there.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        // The local variable shadows the field; this.data selects the DTO.
        String data = gson.toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);
        // 120 s timeout, one retry, multiplier 1. The retry waits 240 s, so the worst case is
        // about 360 s.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(120 * 1000, 1, 1);
        request.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
