/*
 * Fetches a timestamp with a GET request when run as a Callable. Each outcome is published on the
 * shared event bus as a CashoutTimeStampEvent, not returned. The offline error and the network
 * response both pass through the same listener, so subscribers see one event shape whether the
 * device was offline, the request failed or it succeeded.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.event.CashoutTimeStampEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.response.TimeStampResponse;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CashoutTimeStampTask implements Callable<Void> {

    private static final String LOG_TAG = "TimeStampTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "timestamp.action";

    /**
     * Built once when the class loads, so a base URL that changes later at runtime is not seen by
     * this task.
     */
    private static final String URL = BASE_URL + ACTION;

    /**
     * Serves as both the success and the error listener of the request; each callback wraps its
     * input in a TimeStampResponse and posts it on the bus.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new CashoutTimeStampEvent(new TimeStampResponse(error)));

        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new CashoutTimeStampEvent(new TimeStampResponse(response)));
        }
    };

    public CashoutTimeStampTask() {

    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // When offline, the error is reported at once on the calling thread and nothing is
            // queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;

        }

        int method = Request.Method.GET;

        Request<JSONObject> httpReq = new APBRequest(method, URL, "", mListener,
                mListener, true,false);
        // Volley's DefaultRetryPolicy gives the first attempt 120000 ms and allows one retry; with
        // multiplier 1 the retry timeout becomes 120000 + 120000 × 1 = 240000 ms.
        httpReq.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(httpReq);
        // Always returns null; the outcome reaches callers only as a bus event.
        return null;
    }
}
