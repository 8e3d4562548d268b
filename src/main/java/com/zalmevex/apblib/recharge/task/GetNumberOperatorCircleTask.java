/*
 * Runs as a Callable: call() either reports being offline at once or queues a Volley POST whose
 * reply or error comes back through one shared listener. In every case the listener wraps the
 * outcome in a GetNumberOperatorCircleResponse and posts a GetNumberOperatorCircleEvent, so
 * subscribers see one event for each call.
 */
package com.zalmevex.apblib.recharge.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.recharge.dto.GetNumberOperatorCircleRequestDTO;
import com.zalmevex.apblib.recharge.event.GetNumberOperatorCircleEvent;
import com.zalmevex.apblib.recharge.response.GetNumberOperatorCircleResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Looks up the operator and circle of a mobile number about to be recharged, and posts the result
 * on the bus (GetNumberOperatorCircleEvent).
 */
public class GetNumberOperatorCircleTask implements Callable<Void> {

    /**
     * Computed when the task is constructed, so the BBPS base URL must be set before the task is
     * created.
     */
    private final String URL = APBLibApp.getBaseUrlBBPS() + "recharge/api/v1/mobile/operator-circle";
    private final GetNumberOperatorCircleRequestDTO data;

    /**
     * Serves as both the success and the error listener of the request; each path posts one event
     * carrying either the JSON reply or the error.
     */
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new GetNumberOperatorCircleEvent(new GetNumberOperatorCircleResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new GetNumberOperatorCircleEvent(new GetNumberOperatorCircleResponse(response)));
        }
    };

    public GetNumberOperatorCircleTask(GetNumberOperatorCircleRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Being offline takes the same error path as a network failure, so the event is posted
            // on the calling thread before call returns.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // The DTO becomes the JSON body through Gson, keyed by its field names.
        APBRequest2 req = new APBRequest2(APBRequest2.Method.POST, URL, new Gson().toJson(data), mListener, mListener, APBLibApp.context);
        // A 60-second timeout, one retry and a backoff multiplier of 1 allow at most two attempts
        // of 60 seconds each.
        req.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(req);
        // Always returns null, because the result arrives only as a bus event.
        return null;
    }
}
