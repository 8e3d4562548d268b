/*
 * Looks up bank and branch data by POSTing a FetchBankAndBranchRequestDTO as JSON, then posts a
 * FetchBankAndBranchEvent on the BusProvider bus with the outcome. The listener turns either a
 * JSON reply or a VolleyError into a FetchBankAndBranchResponse. call() only checks connectivity
 * and queues the request.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.FetchBankAndBranchRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchBankAndBranchEvent;
import com.zalmevex.apblib.sendmoney.response.FetchBankAndBranchResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchBankAndBranchTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "fetchBankAndBranch.action";
    /**
     * getBaseUrl() is evaluated once, at class initialisation, and joined directly to the action
     * name. The base URL therefore has to end with a slash for the action to form its own path
     * segment.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "FetchBankAndBranchTask";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchBankAndBranchEvent(new FetchBankAndBranchResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            // Logs the full reply text before posting the event.
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchBankAndBranchEvent(new FetchBankAndBranchResponse(response)));
        }
    };

    private FetchBankAndBranchRequestDTO data;

    public FetchBankAndBranchTask(FetchBankAndBranchRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // With no network, subscribers get the NotOnlineError-based event synchronously and
            // nothing is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        // A null data gives the body "null", since Gson writes null as JSON null.
        String requestBody = gson.toJson(data);
        APBRequest request = new APBRequest(Request.Method.POST, URL, requestBody, mListener, mListener, true, false);
        // Sets a 120000 ms timeout and one retry; the backoff multiplier of 1 doubles the retry
        // timeout to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
