/*
 * Submits the forgot-password confirmation and delivers the result as a ForgetPasswordConfirmEvent
 * on the event bus. call() relies on the constructor having stored the request DTO; it returns
 * null right away, and the outcome arrives later through mListener, which Volley calls with either
 * a VolleyError or the JSON reply. Like ChangePasswordTask, it uses APBRequest2 with the retailer
 * context.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordConfirmRequestDto;
import com.garnerex.retailer.feature.login.event.ForgetPasswordConfirmEvent;
import com.garnerex.retailer.feature.login.response.ForgetPasswordConfirmResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ForgetPasswordConfirmTask implements Callable<Void> {

    private static final String LOG_TAG = "ForgetPasswordConfirmTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "encForgotPasswordConfirm.action";
    private static final String URL = BASE_URL + ACTION;
    private ForgetPasswordConfirmRequestDto data;

    public ForgetPasswordConfirmTask(ForgetPasswordConfirmRequestDto requestDTO) {
        this.data = requestDTO;
    }

    /**
     * Created with each task instance; both callbacks log and post, so the same listener object
     * serves as both the success and the error listener passed to the request.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new ForgetPasswordConfirmEvent(new ForgetPasswordConfirmResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new ForgetPasswordConfirmEvent(new ForgetPasswordConfirmResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // An offline device gets a NotOnlineError routed through onErrorResponse on the
            // calling thread, and nothing is sent.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson l_gson = new Gson();
        // A null DTO serializes to the JSON text null rather than throwing.
        String l_jsonData = l_gson.toJson(data);
        BaseVolleyResponseListener<JSONObject> l_listener = mListener;
        Request l_request = new APBRequest2(Request.Method.POST, URL, l_jsonData, l_listener, mListener, APBLibApp.getRetailerContext());
        // Allows one retry; with backoff 1.0, the first attempt times out at 120 s and the retry
        // at 240 s.
        l_request.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0F));

        APBLibApp.getInstance().addToRequestQueue(l_request);
        return null;
    }
}
