/*
 * Requests bank details for a city as a JSON POST and posts a FetchIFSCResponse directly on the
 * bus, with no event wrapper. The action string given to the constructor travels back only with
 * successful responses. call() checks connectivity, serialises the IFSCDTO, builds the URL from
 * the current base URL, queues the request with a retry policy and returns null before the reply
 * arrives.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * This class fetches bank details with city and posts the result on the bus
 */
public class FetchIFSCTask implements Callable<Void> {

    private final String LOG_TAG = FetchIFSCTask.class.getSimpleName();


    private final String ACTION = "getBankDetailsWithCity.action";

    /**
     * Volley request listener
     * <p/>
     * {@link BaseVolleyResponseListener}
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            // action is read when the reply arrives, so it is the value set in the constructor.
            BusProvider.getInstance().post(new FetchIFSCResponse(response, action));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Error responses carry no action, so a subscriber cannot tell from them which action
            // failed.
            BusProvider.getInstance().post(new FetchIFSCResponse(error));
        }
    };
    private final IFSCDTO data;
    private String action;
    private String bankName;
    private String cityName;

    public FetchIFSCTask(IFSCDTO data, String action, String bankName, String cityName) {
        this.data = data;
        this.action = action;
        this.bankName = bankName;
        this.cityName = cityName;
    }

    @Override
    public Void call() throws Exception {

        // This task checks isConnected() rather than the isOnline() used by the other tasks;
        // either way an offline result skips the request.
        if (!NetworkUtils.isConnected()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String payload = gson.toJson(data);

        // Read on every call, so it follows the current value of getBaseUrlDMT() instead of one
        // fixed at class load.
        String url = APBLibApp.getBaseUrlDMT() + ACTION;
        APBRequest jsonRequest = new APBRequest(Request.Method.POST, url,
                payload, mListener, mListener, true,false);

        int socketTimeout = 120000;
        // 120000 ms timeout with one retry; the multiplier 1.0f makes the retry wait 240000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);


        jsonRequest.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);
        return null;
    }

}
