/*
 * Looks up a pin code with a GET request whose address embeds the code, and posts a
 * FetchPinCodeEvent on the bus with the JSON body or the VolleyError. call() checks connectivity,
 * fills the code into the URL template, queues an APBRequest2 built with the app context and
 * returns null before any reply. The result reaches callers only through mListener.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.event.FetchPinCodeEvent;
import com.zalmevex.apblib.sendmoney.response.FetchPinCodeResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchPinCodeTask implements Callable<Void> {

    private static final String LOG_TAG = "PinCodeTask";

    private static final String BASE_URL = APBLibApp.getBaseUrlDMTPinCode();

    private static final String ACTION = "api/v1/pincodes/%s";
    /**
     * A mutable instance field, because call() overwrites it with the formatted address.
     */
    private String URL = BASE_URL + ACTION;

    /**
     * Volley request listener
     * <p/>
     * {@link BaseVolleyResponseListener}
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchPinCodeEvent(new FetchPinCodeResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            // Logs the whole response body before wrapping it for subscribers.
            BusProvider.getInstance().post(new FetchPinCodeEvent(new FetchPinCodeResponse(response)));
        }
    };

    private String data;

    public FetchPinCodeTask(String data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        // Gson turns a String into a quoted JSON string, so data 110001 becomes "110001", quotes
        // included.
        String payload = gson.toJson(data);
        // For data 110001 the template …api/v1/pincodes/%s becomes …api/v1/pincodes/110001; a
        // later call has no %s left, so it reuses that address.
        URL = String.format(URL, data);
        APBRequest2 jsonRequest = new APBRequest2(Request.Method.GET, URL,
                payload, mListener, mListener, APBLibApp.context);

        int socketTimeout = 120000;
        // One retry, waiting 120000 ms and then 240000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);

        jsonRequest.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);
        return null;
    }

}
