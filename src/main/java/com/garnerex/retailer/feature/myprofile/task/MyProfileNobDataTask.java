/*
 * Fetches static business reference data for the profile screen with an authenticated GET and
 * posts the outcome as a MyProfileNobDataEvent. The constructor picks the host and the path by
 * APBLibApp.isProduction() and stores the joined result in a static URL, which call() reads when
 * it builds the request. The lookup keys travel as a JSON string in the staticdoc header, because
 * the GET carries no body.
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
import com.garnerex.retailer.feature.myprofile.event.MyProfileNobDataEvent;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobDataResponse;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class MyProfileNobDataTask implements Callable<Void> {

    private static final String LOG_TAG = MyProfileNobDataTask.class.getSimpleName();
    /**
     * Static and reassigned by every constructor, so all instances share the URL computed by the
     * latest construction; call() reads it at send time.
     */
    private static String URL = "";

    public MyProfileNobDataTask(){
        // The host and the path are chosen by the same production check, so they always come from
        // the same environment.
        URL = setBaseUrl() + setEndUrl();
    }

    public String setBaseUrl() {
        // Production uses the configured NOB host, and any other build uses a fixed staging host.
        return  APBLibApp.isProduction() ? APBLibApp.getNobBaseIP() : "https://staging.example/ret150/";
    }

    public String setEndUrl() {
        // The production path has an extra rangerapp/ prefix, and both paths end in
        // api/v4/getStaticData.
        return (APBLibApp.isProduction() ? "rangerapp/api/v4/getStaticData" : "api/v4/getStaticData") ;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError e) {
            LogUtils.errorLog(LOG_TAG, "Error = " + e.toString());
            BusProvider.getInstance().post(new MyProfileNobDataEvent(new MyProfileNobDataResponse(e)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new MyProfileNobDataEvent(new MyProfileNobDataResponse(response)));
        }
    };


    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // When offline, the error event is posted at once and no request is built.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-access-token", APBSharedPrefrenceUtil.getToken());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel", "RAPP");
        // Each key is mapped to its own name as the value, and the serialized object is sent as
        // the staticdoc header.
        JSONObject params = new JSONObject();
        params.put("natureOfBusinesses", "natureOfBusinesses");
        params.put("tentureOfBusinesses", "tentureOfBusinesses");
        headers.put("staticdoc", params.toString());
        // The null body matches a GET, and the listener serves as both callbacks.
        APBRequest2 request2 = new APBRequest2(Request.Method.GET, URL, null, mListener, mListener, headers, APBLibApp.context);
        // 30 s timeout with one retry. The 1.0 backoff doubles the retry timeout to 60 s.
        request2.setRetryPolicy(new DefaultRetryPolicy(30000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request2);
        return null;
    }
}
