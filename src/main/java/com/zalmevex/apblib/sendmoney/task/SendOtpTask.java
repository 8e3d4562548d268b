/*
 * Requests an OTP from the DMT host and publishes the outcome as a SendOtpEvent. call() serialises
 * the stored SendOtpRequestDTO, queues an APBRequest POST on the shared queue and returns null.
 * The shared listener later wraps the JSON reply or VolleyError in a SendOtpResponse. When
 * offline, call() passes a NotOnlineError to the listener instead of sending anything.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.response.SendOtpResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SendOtpTask implements Callable<Void> {

    private static final String LOG_TAG = "SendOtpTask";

    /**
     * This uses the same action name as RemmitanceGenerateOTPTask but against the DMT base URL, so
     * the two tasks reach different hosts with the same DTO type.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    private static final String ACTION = "sendOTP.action";
    private static final String URL = BASE_URL +
            ACTION;

    private SendOtpRequestDTO data;

    public SendOtpTask(SendOtpRequestDTO data){
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(
                    new SendOtpEvent(
                            new SendOtpResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(
                    new SendOtpEvent(
                            new SendOtpResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (NetworkUtils.isOnline()) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            APBRequest request = new APBRequest(Request.Method.POST, URL, json, mListener, mListener, true, false);
            // Default Volley retries are kept here, whereas SendMoneyTask, SendMoneyIntraTask and
            // SplitTxnDmtTask set zero, so an attempt that times out after 120000 ms may be sent
            // again.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        } else {
            mListener.onErrorResponse(new NotOnlineError());
        }
        return null;
    }
}
