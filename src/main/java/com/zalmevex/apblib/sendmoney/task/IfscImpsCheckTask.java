/*
 * Checks an IFSC for IMPS support by posting the serialised IfscImpsCheckRequestDTO and posting an
 * IfscImpsCheckEvent on the bus. call() reports an offline error at once or queues one POST and
 * returns null without waiting. Both the JSON reply and any VolleyError pass through mListener,
 * which wraps them in an IfscImpsCheckResponse, so subscribers distinguish success from failure by
 * the response, not the event type.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckRequestDTO;
import com.zalmevex.apblib.sendmoney.event.IfscImpsCheckEvent;
import com.zalmevex.apblib.sendmoney.response.IfscImpsCheckResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class IfscImpsCheckTask implements Callable<Void> {

    private static final String LOG_TAG = IfscImpsCheckTask.class.getSimpleName();

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "ifscCheckForImps.action";
    /**
     * Evaluated in the static initialiser from getBaseUrl(), so it keeps the base URL present at
     * class load.
     */
    private static final String URL = BASE_URL + ACTION;

    /**
     * Volley request listener
     * <p/>
     * {@link BaseVolleyResponseListener}
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Offline checks end here too, carrying a NotOnlineError.
            BusProvider.getInstance().post(new IfscImpsCheckEvent(new IfscImpsCheckResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new IfscImpsCheckEvent(new IfscImpsCheckResponse(response)));
        }
    };

    private IfscImpsCheckRequestDTO data;

    public IfscImpsCheckTask(IfscImpsCheckRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // Stops before any Gson or Volley work, so the bus gets the error event with no
            // request queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String payload = gson.toJson(data);
        APBRequest jsonRequest = new APBRequest(Request.Method.POST, URL,
                payload, mListener, mListener, true,false);

        int socketTimeout = 120000;
        // Timeout 120000 ms, one retry, multiplier 1, giving a second attempt with a 240000 ms
        // timeout.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);

        jsonRequest.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);
        return null;
    }
}
