/*
 * Posts a RaiseSRRequestDTO to the same distTxnCRM.action endpoint as RaiseSRTask but sends the
 * DTO exactly as the caller built it. The result is announced as a SignUpEvent. The listener wraps
 * the reply or the VolleyError in an SRRaiseResponse, and when offline a NotOnlineError passes
 * through that listener before any request is made.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.RaiseSRRequestDTO;
import com.zalmevex.apblib.merchant.event.SignUpEvent;
import com.zalmevex.apblib.merchant.response.SRRaiseResponse;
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

public class SignUpTask implements Callable<Void> {
    private RaiseSRRequestDTO data;

    private static final String LOG_TAG = "SignUpOtpTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "distTxnCRM.action";
    private static final String URL = BASE_URL + ACTION;

    /**
     * Handles both outcomes, so subscribers to SignUpEvent receive an SRRaiseResponse whether the
     * call succeeded, failed or never left the device.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            SRRaiseResponse response = new SRRaiseResponse(error);
            BusProvider.getInstance().post(new SignUpEvent(response));
        }

        @Override
        public void onResponse(JSONObject responseJsonObject) {
            LogUtils.errorLog(LOG_TAG, "Response = " + responseJsonObject.toString());
            SRRaiseResponse response = new SRRaiseResponse(responseJsonObject);
            BusProvider.getInstance().post(new SignUpEvent(response));
        }

    };

    public SignUpTask(RaiseSRRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // No fields are defaulted here, so the body holds only what the caller set on the DTO
        // before submitting.
        Gson gson = new Gson();
        String body = gson.toJson(data);
        LogUtils.errorLog(LOG_TAG, "Body = " + body);

        APBRequest request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
