/*
 * Requests a forgot-password OTP and publishes the outcome as a ForgetPasswordEvent. Unlike the
 * change-password and confirm tasks, it builds a plain APBRequest with two boolean flags and no
 * retailer context, and posts to forgotPassword.action instead of an enc-prefixed action. The
 * request DTO becomes a JSON body through Gson, and mListener wraps the reply or error in
 * ForgetPasswordOtpResponse.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordOtpRequestDto;
import com.garnerex.retailer.feature.login.event.ForgetPasswordEvent;
import com.garnerex.retailer.feature.login.response.ForgetPasswordOtpResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ForgetPasswordOtpTask implements Callable<Void> {

    private static final String LOG_TAG = "ForgetPasswordOtpTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "forgotPassword.action";
    /**
     * Concatenated without a separator, so the base URL must end with a slash for the action to
     * form its own path segment.
     */
    private static final String URL = BASE_URL + ACTION;
    private ForgetPasswordOtpRequestDto data;

    public ForgetPasswordOtpTask(ForgetPasswordOtpRequestDto requestDTO) {
        this.data = requestDTO;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new ForgetPasswordEvent(new ForgetPasswordOtpResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            // The JSON response constructor maps the body onto the DTO and sets code -1 if that
            // fails, so subscribers should check the code before using the DTO.
            BusProvider.getInstance().post(new ForgetPasswordEvent(new ForgetPasswordOtpResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // Returns before any request is built, so no JSON is serialized while offline.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson l_gson = new Gson();
        String l_jsonData = l_gson.toJson(data);
        BaseVolleyResponseListener<JSONObject> l_listener = mListener;
        Request l_request = new APBRequest(Request.Method.POST, URL, l_jsonData, l_listener, mListener, true, false);
        l_request.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0F));

        APBLibApp.getInstance().addToRequestQueue(l_request);
        return null;
    }
}
