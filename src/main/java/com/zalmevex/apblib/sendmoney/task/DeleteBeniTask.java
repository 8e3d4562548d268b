/*
 * Deletes a beneficiary by POSTing a DeleteBeniRequestDTO as JSON to a fixed action URL, and
 * reports the result only as a DeleteBeniEvent on the BusProvider bus. call() checks connectivity,
 * serialises the DTO, sets the retry policy and queues the request. It returns null before any
 * reply arrives.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.DeleteBeniRequestDTO;
import com.zalmevex.apblib.sendmoney.event.DeleteBeniEvent;
import com.zalmevex.apblib.sendmoney.response.DeleteBeniResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class DeleteBeniTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "deleteBeneficiary.action";
    /**
     * Built once at class initialisation from APBLibApp.getBaseUrl(), so a later change to the
     * base URL is not picked up.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "DeleteBeniTask";

    /**
     * Serves as both the success and the error listener. Each path wraps the outcome in a
     * DeleteBeniResponse before posting it.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new DeleteBeniEvent(new DeleteBeniResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new DeleteBeniEvent(new DeleteBeniResponse(response)));
        }
    };

    private DeleteBeniRequestDTO data;

    public DeleteBeniTask(DeleteBeniRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // When offline, the error path runs synchronously on the calling thread and no request
            // is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        // If data is null, the body is the text "null", because Gson encodes null as JSON null.
        String requestBody = gson.toJson(data);
        APBRequest request = new APBRequest(Request.Method.POST, URL, requestBody, mListener, mListener, true, false);
        // The first attempt times out after 120000 ms. One retry follows, and the multiplier of 1
        // doubles its timeout to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
