/*
 * Sends a GET to the mobile_whitelisting endpoint through the app's Volley queue and turns the
 * outcome into a CheckStatusResponse, posted on the bus inside a CheckStatusEvent. call() only
 * enqueues the request; results arrive later through mListener, which serves as both the success
 * and the error listener. When the device is offline, the same error path runs at once with a
 * NotOnlineError.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.event.CheckStatusEvent;
import com.zalmevex.apblib.pmjjby.response.CheckStatusResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CurtainRazorTask implements Callable<Void> {

    private static final String LOG_TAG = "CurtainRazorTask";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * Built once at class load from the base IP, so a base IP changed afterwards is not picked up.
     */
    private static final String URL = BASE_URL + "pmjjby/mobile_whitelisting";
    private int which = -999;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CheckStatusEvent(new CheckStatusResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CheckStatusEvent(new CheckStatusResponse(response)));

        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Invoked directly, so the offline event is posted from the thread running call(), not
            // from the request queue.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String data ="";
        String json = new Gson().toJson(data);
        Request<JSONObject> apbRequest = new APBRequest2(Request.Method.GET, URL, json, mListener, mListener,
                APBLibApp.context);

        // 120 * 1000 gives a 120000 ms timeout per attempt. The retry count and backoff multiplier
        // use Volley's defaults.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);
        return null;

    }
}
