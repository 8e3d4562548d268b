/*
 * Fetches biometric data with a GET request and posts the result as a BiometricEvent wrapping a
 * BiometricResponse. Unlike the other login tasks, this one chooses the URL per instance in the
 * constructor: setBaseUrl picks the library base URL in production and a fixed staging address
 * otherwise, and ACTION is then appended. call() sends no body, only app parameters carrying the
 * app version. Every outcome, including being offline, reaches subscribers through mListener.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.event.BiometricEvent;
import com.garnerex.retailer.feature.login.event.BiometricResponse;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetBiometricTask implements Callable<Void> {

    private static final String LOG_TAG = "GetBiometricTask";
    private String URL = "";
    private String BASE_URL = "";
    private final String ACTION = "firfmr";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
            BusProvider.getInstance().post(new BiometricEvent(new BiometricResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response == " + response.toString());
            BusProvider.getInstance().post(new BiometricEvent(new BiometricResponse(response)));
        }
    };

    public GetBiometricTask() {
        URL = setBaseUrl() + ACTION;
    }

    /**
     * Public and side-effecting: besides returning the base, it overwrites BASE_URL, and the
     * constructor relies on that return value to build URL.
     */
    public String setBaseUrl() {
        if (APBLibApp.isProduction()) {
            BASE_URL = APBLibApp.getBaseUrl();
        } else {
            BASE_URL = "https://staging.example/ret150/";
        }
        return BASE_URL;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        HashMap<String, String> appParams = new HashMap<String, String>();
        // Both keys get the same value, the app version name prefixed with v.
        appParams.put("appversion", "v" + DeviceUtils.getAppVersionName());
        appParams.put("ver", "v" + DeviceUtils.getAppVersionName());

        BaseVolleyResponseListener<JSONObject> l_listener = mListener;
        // The null body and the appParams map go to APBRequest; the response is still expected as
        // a JSONObject.
        Request l_request = new APBRequest(Request.Method.GET, URL, null, l_listener, mListener, appParams, true, false);
        l_request.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0F));
        APBLibApp.getInstance().addToRequestQueue(l_request);
        return null;
    }
}
