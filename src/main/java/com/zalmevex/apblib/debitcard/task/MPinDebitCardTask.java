/*
 * Validates a retailer's MPIN with the card issuance service and reports the answer on the event
 * bus as a DebitMpinResponse. call serialises the MPinRequest with Gson, sends it as a POST with
 * an X-Access-Channel header and returns immediately. mListener later posts a DebitMpinResponse
 * built from either the JSON reply or the Volley error.
 */
package com.zalmevex.apblib.debitcard.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitcard.dto.DebitMpinResponse;
import com.zalmevex.apblib.debitcard.dto.MPinRequest;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class MPinDebitCardTask implements Callable<Void> {

    private final MPinRequest data ;
    /**
     * Built from the base URL when the task is constructed.
     */
    private final String ACTION = APBLibApp.getCARDBaseUrl()+"api/physicalCard/v1/issuance/retailer/mpin/validate";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new DebitMpinResponse(response));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new DebitMpinResponse(error));
        }
    };

    public MPinDebitCardTask(MPinRequest data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // With no connection no request is made, and the error event is posted right away from the
        // calling thread.
        if (!NetworkUtils.isConnected()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();

        String jsonRequestData = gson.toJson(data);

        String url = ACTION;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Access-Channel", "ANDROID");
        Request<JSONObject> mRequest = new APBRequest2(Request.Method.POST,
                url, jsonRequestData, mListener, mListener, headers, APBLibApp.context);
        // Under Volley's default policy, a first attempt that times out after 50000 ms is retried
        // once with a 100000 ms timeout.
        mRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        50000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );


        APBLibApp.getInstance().addToRequestQueue(mRequest);

        return null;
    }
}
