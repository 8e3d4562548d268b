/*
 * Posts the IFSC retrieval request as JSON and turns the Volley result into a FetchIFSCRetEvent on
 * the bus. call() either reports an offline error straight away or serialises the DTO, queues one
 * POST and returns null before any reply. Success and failure both arrive through mListener, which
 * wraps the JSON body or the VolleyError in a FetchIFSCRetResponse.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.FetchIFSCRetRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchIFSCRetEvent;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCRetResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchIFSCRetTask implements Callable<Void> {

    private static final String LOG_TAG = FetchIFSCRetTask.class.getSimpleName();

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "fetchIFSCRet.action";
    /**
     * Concatenated in the static initialiser, so the address is fixed at the base URL APBLibApp
     * returns when this class first loads.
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
            // Receives both Volley failures and the NotOnlineError raised in call(), so one event
            // type covers every failure.
            BusProvider.getInstance().post(new FetchIFSCRetEvent(new FetchIFSCRetResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchIFSCRetEvent(new FetchIFSCRetResponse(response)));
        }
    };

    private FetchIFSCRetRequestDTO data;

    public FetchIFSCRetTask(FetchIFSCRetRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // Returning here leaves the DTO unserialised and the queue untouched.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String payload = gson.toJson(data);
        APBRequest jsonRequest = new APBRequest(Request.Method.POST, URL,
                payload, mListener, mListener, true,false);

        int socketTimeout = 120000;
        // Allows one retry, and the second attempt's timeout doubles to 240000 ms because the
        // multiplier is 1.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);

        jsonRequest.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);
        return null;
    }
}
