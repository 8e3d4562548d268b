/*
 * Posts a GST update for the retailer profile and publishes the result as a
 * MyProfileGSTUpdateDetailsEvent on the event bus. call() checks connectivity, builds
 * authenticated headers, serializes MyProfileGstUpdateRequestDTO with Gson and queues an
 * APBRequest2. One anonymous listener handles both the Volley success and error callbacks. The
 * endpoint is the same update-retailer-details path that IncomeUpdateMyProfileDataTask uses, and
 * only the request body differs.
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
import com.garnerex.retailer.feature.myprofile.event.MyProfileGSTUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileGstUpdateRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileGSTUpdateDetailsResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GstCardUpdateMyProfileDataTask implements Callable<Void> {
    /**
     * Static final, so the profile base address is read once at class initialization and not
     * again.
     */
    private static final String BASE_URL = APBLibApp.getMyProfileBaseIP();
    private static final String ACTION = "ret/api/v1/retailers/update-retailer-details";
    private static final String URL = BASE_URL + ACTION;

    private static final String LOG_TAG = "GstCardUpdateMyProfileDataTask";
    private MyProfileGstUpdateRequestDTO data;

    public GstCardUpdateMyProfileDataTask(MyProfileGstUpdateRequestDTO data) {
        this.data = data;
    }

    /**
     * Both callbacks post the same event type, and the response object built from a JSONObject or
     * a VolleyError is what tells success from failure.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
            BusProvider.getInstance()
                    .post(new MyProfileGSTUpdateDetailsEvent(
                            new MyProfileGSTUpdateDetailsResponse(e)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance()
                    .post(new MyProfileGSTUpdateDetailsEvent(
                            new MyProfileGSTUpdateDetailsResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Offline fails through the listener at once, so listeners see the usual event and
            // nothing reaches the network.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // contentId and feSessionId both take Util.sessionId(), which is called separately for
        // each header.
        headers.put("contentId", Util.sessionId());
        // The token is read when call() runs, not at construction, so a token stored after the
        // task was created is still used.
        headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel", "RAPP");
        final String requestBody = new Gson().toJson(data);
        // mListener is passed as both the success and the error callback of the request.
        APBRequest2 request2 = new APBRequest2(Request.Method.POST, URL, requestBody, mListener, mListener, headers, false, APBLibApp.context);
        // 50 s first timeout with one retry. A backoff multiplier of 1.0 doubles it, so the retry
        // allows up to 100 s.
        request2.setRetryPolicy(new DefaultRetryPolicy(50000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request2);
        return null;
    }
}
