/*
 * Posts a customer-registration DTO as JSON to the registration action and broadcasts the reply as
 * a RegisterCustomerEvent on the bus. call() is the only entry point: it checks connectivity,
 * serialises the DTO with Gson and queues an APBRequest whose success and error callbacks are the
 * same listener. Offline, no request is built and the listener receives a NotOnlineError directly,
 * on the thread running call().
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerRequestDTO;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerEvent;
import com.zalmevex.apblib.sendmoney.response.RegisterCustomerResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RegisterCustomerTask implements Callable<Void> {

    private static final String LOG_TAG = "RegisterCustomerTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "registerUserRet.action";
    private static final String URL = BASE_URL +
            ACTION;

    private RegisterCustomerRequestDTO data;

    public RegisterCustomerTask(RegisterCustomerRequestDTO data){
        this.data = data;
    }


    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(
                    new RegisterCustomerEvent(
                            new RegisterCustomerResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(
                    new RegisterCustomerEvent(
                            new RegisterCustomerResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (NetworkUtils.isOnline()) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            // Unlike the confirm step, this uses APBRequest with the flags true and false rather
            // than APBRequest2 with an app context; what those flags control is decided inside
            // APBRequest.
            APBRequest request = new APBRequest(Request.Method.POST, URL, json, mListener, mListener, true, false);
            // Each attempt may wait 120000 ms, and Volley's default retry count and backoff
            // multiplier apply, so a timed-out registration can be sent again.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        } else {
            mListener.onErrorResponse(new NotOnlineError());
        }
        return null;
    }
}
