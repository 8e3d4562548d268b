/*
 * Requests the outlet summary with a JSON POST and publishes the raw outcome on the bus. call
 * reports offline through the listener's error path; otherwise it sets headers, serializes the DTO
 * with Gson and queues the request. The listener posts the JSONObject or the VolleyError itself,
 * with no event wrapper, so every subscriber registered for those types receives it.
 */
package com.garnerex.retailer.feature.outletsummary.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.outletsummary.dto.OutletSummaryRequestDto;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * POSTs the outlet summary request (the retailer's number and outlet types). The reply goes on the
 * bus as it came, a JSONObject that OutletSummaryViewModel.extractList reads; a failure goes on
 * the bus as its VolleyError.
 */
public class OutletSummaryTask implements Callable<Void> {

    private static final String LOG_TAG = "OutletSummaryTask";
    private static final String ACTION = "ret/api/v1/outlet/summary";

    private final OutletSummaryRequestDto data;

    public OutletSummaryTask(OutletSummaryRequestDto data) {
        this.data = data;
    }

    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error);
            // Posted as the bare VolleyError, so subscribers by type (such as
            // FragmentOutletSummary.onOutletSummaryError) receive it.
            BusProvider.getInstance().post(error);
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response);
            BusProvider.getInstance().post(response);
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Unlike the profile update tasks, no contentId header is sent.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel", "RAPP");
        String body = new Gson().toJson(data);
        // Base URL looked up per call.
        APBRequest2 request = new APBRequest2(Request.Method.POST, APBLibApp.getBaseUrl() + ACTION, body,
                mListener, mListener, headers, false, APBLibApp.context);
        // A 30 s timeout and one retry at 60 s, so about 90 s before an error reaches the bus.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
