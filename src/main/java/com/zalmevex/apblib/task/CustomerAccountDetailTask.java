/*
 * Looks up a customer's account details with a POST request when run as a Callable. The request
 * DTO is stored at construction and turned into JSON only when call() runs. Both outcomes, and the
 * offline case, go through one listener that posts a CustomerAccountDetailEvent on the shared bus,
 * so callers subscribe to that event and do not read the return value.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CustomerAccountDetailRequestDTO;
import com.zalmevex.apblib.event.CustomerAccountDetailEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.CustomerAccountDetailResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CustomerAccountDetailTask implements Callable<Void> {

    private static final String LOG_TAG = "CustomerAccountDetailTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "custAccDetails.action";
    /**
     * Fixed when the class loads from the base URL the app reports at that moment.
     */
    private static final String URL = BASE_URL + ACTION;

    /**
     * Kept by reference, so changes made to the DTO before call() runs are included in the request
     * body.
     */
    private CustomerAccountDetailRequestDTO data;

    /**
     * One instance serves as both the Volley success and the error listener, so every outcome
     * becomes the same event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new CustomerAccountDetailEvent(new CustomerAccountDetailResponse(error)));

        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + response.toString());
            BusProvider.getInstance().post(new CustomerAccountDetailEvent(new CustomerAccountDetailResponse(response)));
        }
    };

    public CustomerAccountDetailTask(CustomerAccountDetailRequestDTO data) {

        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // Offline, the error event is posted at once on the calling thread and no request is
            // queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;

        }

        int method = Request.Method.POST;
        Gson gonGson = new Gson();
        // Gson serializes a null DTO as the JSON text "null", which is then sent as the body.
        String jsonData = gonGson.toJson(data);
        Request<JSONObject> httpReq = new APBRequest(method, URL, jsonData, mListener,
                mListener, true,false);
        // First attempt 50000 ms and one retry; with multiplier 1 the retry waits 50000 + 50000 ×
        // 1 = 100000 ms.
        httpReq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(httpReq);
        return null;
    }
}
