/*
 * Sends one POST to the card issuance customer payment endpoint and reports the outcome on the
 * shared event bus. The caller builds the task with the request data and runs call, which
 * serialises the data with Gson, queues a Volley request with a Channel header and returns at
 * once. The response or error arrives later through mListener, which wraps either one in an
 * AuthDetailResponse.
 */
package com.zalmevex.apblib.debitcard.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitcard.dto.Auth.AuthDetailResponse;
import com.zalmevex.apblib.debitcard.dto.AuthRequestData;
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

public class AuthenDebitTask implements Callable<Void> {

    private final AuthRequestData data ;
    /**
     * Built from the base URL when the task object is created, so a later change of the base URL
     * does not reach an existing task.
     */
    private final String ACTION = APBLibApp.getCARDBaseUrl()+"api/physicalCard/v1/issuance/customer/payment";
    /**
     * Both callbacks post the same event type, so subscribers tell success from failure by its
     * content, not by its class.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            BusProvider.getInstance().post(new AuthDetailResponse(response));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new AuthDetailResponse(error));
        }
    };

    public AuthenDebitTask(AuthRequestData data) {

        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // When offline no request is queued, and the error is posted at once on the thread running
        // call.
        if (!NetworkUtils.isConnected()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();

        String jsonRequestData = gson.toJson(data);

        String url = ACTION;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Channel", "RAPP");
        Request<JSONObject> mRequest = new APBRequest2(Request.Method.POST,
                url, jsonRequestData, mListener, mListener, headers, APBLibApp.context);
        // 50000 ms for the single attempt, which is not retried.
        mRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        50000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
        APBLibApp.getInstance().addToRequestQueue(mRequest);

        return null;
    }
}
