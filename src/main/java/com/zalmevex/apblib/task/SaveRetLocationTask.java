/*
 * Posts a retailer location and reports the outcome as a SaveRetLocationEvent on the bus. call()
 * checks connectivity, serializes the DTO with Gson and queues a POST through APBRequest, then
 * returns. mListener builds a SaveRetLocationResponseDTO from the JSON reply or from the error.
 * Because the offline case calls the same error method, subscribers receive one event type
 * whatever happens.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.SaveRetLocationRequestDTO;
import com.zalmevex.apblib.dto.SaveRetLocationResponseDTO;
import com.zalmevex.apblib.event.SaveRetLocationEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SaveRetLocationTask implements Callable<Void> {
    private static final String LOG_TAG = "SaveRetLocationTask";
    private static final String ACTION = ".action";

    /**
     * Static, so the base URL is taken once at class initialization and shared.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String URL = BASE_URL + ACTION;
    private SaveRetLocationRequestDTO data;

    public SaveRetLocationTask(SaveRetLocationRequestDTO data) {
        this.data = data;
    }

    /**
     * One listener handles both callbacks; each posts exactly one event.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogUtils.errorLog(LOG_TAG, "Error : " + volleyError.getMessage());
            BusProvider.getInstance().post(new SaveRetLocationEvent(new SaveRetLocationResponseDTO(volleyError)));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + jsonObject.toString());
            BusProvider.getInstance().post(new SaveRetLocationEvent(new SaveRetLocationResponseDTO(jsonObject)));
        }
    };

    @Override
    public Void call() throws Exception {
        // Without a connection, a NotOnlineError is posted synchronously and no request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // Gson serializes a null DTO to the JSON literal null.
        String reqBody = new Gson().toJson(data);

        APBRequest request = new APBRequest(Request.Method.POST, URL, reqBody, mListener, mListener, true, false);
        // 50000 ms first timeout and one retry, whose timeout grows to 100000 ms with multiplier
        // 1.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
