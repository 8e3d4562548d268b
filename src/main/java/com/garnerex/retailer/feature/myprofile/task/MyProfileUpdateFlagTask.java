/*
 * Queries the retailer's profile update status with an authenticated GET and reports it as a
 * MyProfileUpdateFlagEvent on the event bus. call() returns right after queueing the request. The
 * response, or any failure including being offline, reaches subscribers only through mListener.
 */
package com.garnerex.retailer.feature.myprofile.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.event.MyProfileUpdateFlagEvent;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateFlagResponse;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class MyProfileUpdateFlagTask implements Callable<Void> {
    private static final String LOG_TAG = MyProfileUpdateFlagTask.class.getSimpleName();
    /**
     * Initialized once with the class, so the URL is fixed for the life of the process.
     */
    private static final String BASE_URL = APBLibApp.getMyProfileBaseIP();
    private static final String ACTION = "ret/api/v1/retailers/myprofile/update/status";
    private static final String URL = BASE_URL + ACTION;

    /**
     * Each outcome becomes one MyProfileUpdateFlagResponse, built from either the JSON body or the
     * VolleyError.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError e) {
            LogUtils.errorLog(LOG_TAG, "Error = " + e.toString());
            BusProvider.getInstance().post(new MyProfileUpdateFlagEvent(new MyProfileUpdateFlagResponse(e)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new MyProfileUpdateFlagEvent(new MyProfileUpdateFlagResponse(response)));
        }
    };


    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // The offline case is reported as an error event, and no request is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // Only the token, session and channel headers are sent, and the URL has no query
        // parameters.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel", "RAPP");
        // No body is sent with this GET, and mListener receives both the success and the error
        // callbacks.
        APBRequest2 request2 = new APBRequest2(Request.Method.GET, URL, null, mListener, mListener, headers, APBLibApp.context);
        // 30 s first timeout and one retry. The retry timeout becomes 60 s under Volley's backoff
        // with a 1.0 multiplier.
        request2.setRetryPolicy(new DefaultRetryPolicy(30000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request2);
        return null;
    }
}
