/*
 * Sends a money-transfer request to the DMT host's send-money path and reports the result as a
 * SendMoneyEvent on the bus. The task keeps its SendMoneyRequestDTO from construction. call()
 * serialises it to JSON, builds an APBRequest2 POST with the app context and queues it, while the
 * single listener converts either the JSON reply or the VolleyError into a SendMoneyResponse.
 * Without a connection it posts a NotOnlineError response immediately instead.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent;
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SendMoneyTask implements Callable<Void> {

    private static final String LOG_TAG = "SendMoneyTask";

    /**
     * Unlike the .action tasks, this one uses the DMT base URL and an action path with slashes, so
     * BASE_URL must end with a separator for the plain concatenation to form a valid path.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    private static final String ACTION = "audit/vbdEligibility/sendMoneyRetEnc";
    private static final String URL = BASE_URL +
            ACTION;

    private SendMoneyRequestDTO data;

    public SendMoneyTask(SendMoneyRequestDTO data){
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(
                    new SendMoneyEvent(
                            new SendMoneyResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(
                    new SendMoneyEvent(
                            new SendMoneyResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (NetworkUtils.isOnline()) {
            Gson gson = new Gson();
            // The DTO is converted on every call, so edits made to it before call() runs are
            // included in the body.
            String json = gson.toJson(data);
            APBRequest2 request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener,APBLibApp.context);
            // A timed-out attempt is not sent again, so the money is not sent twice.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        } else {
            mListener.onErrorResponse(new NotOnlineError());
        }
        return null;
    }
}
