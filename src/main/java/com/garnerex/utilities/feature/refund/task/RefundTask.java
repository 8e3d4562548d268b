/*
 * Sends one refund request. call() serializes the RefundRequestDto with Gson, queues a single POST
 * through APBRequest2 on the app-wide Volley queue and returns null at once. The outcome, either a
 * success body or an error, reaches mListener, which posts it as a RefundEvent carrying a
 * RefundResponse. Callers learn the result only by subscribing on the bus.
 */
package com.garnerex.utilities.feature.refund.task;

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
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.response.RefundResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RefundTask implements Callable<Void> {

    private static final String LOG_TAG = "RefundTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "custRefundRetailer.action";
    /**
     * Fixed when the class loads, so later changes to the base URL do not reach it.
     */
    private static final String URL = BASE_URL + ACTION;
    private RefundRequestDto data;


    public RefundTask(RefundRequestDto data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // When offline nothing is sent, and the error event is posted synchronously from the
        // caller's thread rather than from a Volley callback.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }


        Gson gson = new Gson();
        String json = gson.toJson(data);

        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener, APBLibApp.context);
        // 120000 ms for the single attempt, which is not retried, so a refund is not sent twice.
        int timeout = 120000;
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);


        return null;
    }

    /**
     * Both callbacks post the same event type, so subscribers tell success from failure through
     * the RefundResponse, not through the event.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject json) {
            LogUtils.errorLog(LOG_TAG, json.toString());
            BusProvider.getInstance().post(new RefundEvent(new RefundResponse(json)));
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
            BusProvider.getInstance().post(new RefundEvent(new RefundResponse(volleyError)));
        }

    };

}
