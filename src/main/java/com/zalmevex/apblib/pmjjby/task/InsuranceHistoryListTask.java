/*
 * Requests the retailer's insurance transaction list with a GET carrying a serialized
 * PendingListRequestDto, then posts an InsuranceHistoryListResponse to the bus. Unlike the other
 * tasks here, it posts the response object itself rather than wrapping it in an event, so
 * subscribers must listen for InsuranceHistoryListResponse. call() only enqueues the request;
 * mListener receives both outcomes.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.response.InsuranceHistoryListResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class InsuranceHistoryListTask implements Callable<Void> {

    private static final String LOG_TAG = "InsuranceHistoryListTask";

    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * Fixed at class load from the base IP. No path parameters are appended.
     */
    private static final String URL = BASE_URL + "v1/pmjjby/retailers/transactions/insurancetransactions/";

    private PendingListRequestDto data;

    public InsuranceHistoryListTask(PendingListRequestDto data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new InsuranceHistoryListResponse(error));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new InsuranceHistoryListResponse(response));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Runs the error callback on the current thread, posting an error response built from
            // NotOnlineError.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Gson serializes the DTO given to the constructor, and the result is handed to
        // APBRequest2 as the body argument of a GET.
        String json = new Gson().toJson(data);
        Request<JSONObject> apbRequest = new APBRequest2(Request.Method.GET, URL, json, mListener, mListener, null, APBLibApp.context);

        // Each attempt times out after 120000 ms. The retry count and backoff follow Volley
        // defaults.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);
        return null;

    }
}
