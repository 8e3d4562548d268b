/*
 * Sends a submit-training request, posting the outcome as a SubmitTrainingEvent on the bus; the
 * Callable's own result is always null. A caller creates it with the request DTO and then runs
 * call(), directly or on an executor. If the device is offline the listener receives
 * NotOnlineError and nothing is queued; otherwise the DTO is serialized with Gson and POSTed
 * through the app-wide request queue.
 */
package com.garnerex.retailer.feature.training.task;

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
import com.garnerex.retailer.feature.training.dto.SubmitTrainingRequestDto;
import com.garnerex.retailer.feature.training.event.SubmitTrainingEvent;
import com.garnerex.retailer.feature.training.response.SubmitTrainingResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SubmitTrainingTask implements Callable<Void> {

    private static final String LOG_TAG = "SubmitTrainingTask";

    private static final String ACTION = "submitTraining.action";
    /**
     * Execution task URL
     */

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    /**
     * Computed once at class load, so a base URL changed later is not used by this task.
     */
    private static final String URL = BASE_URL + ACTION;

    private SubmitTrainingRequestDto data;

    /**
     * Acts as both the success and the error listener, so every path, including the offline one,
     * finishes by posting an event with either the JSON reply or the error.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new SubmitTrainingEvent(new SubmitTrainingResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new SubmitTrainingEvent(new SubmitTrainingResponse(response)));
        }
    };

    public SubmitTrainingTask(SubmitTrainingRequestDto mydata) {
        data = mydata;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Called directly on the current thread before any request is built.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();

        String POST_DATA = gson.toJson(data);

        APBRequest myReq = new APBRequest(
                Request.Method.POST, URL, POST_DATA,
                mListener, mListener,
                true, false);


        // 120000 ms for the first attempt and one retry; with a backoff multiplier of 1 Volley
        // raises the retry's timeout to 240000 ms.
        myReq.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(myReq);
        return null;
    }
}
