/*
 * Sends a registration-confirmation payload to the server and reports the outcome as a
 * RegisterCustomerConfirmEvent on the shared bus. A caller builds the task with its request DTO
 * and runs call(). call() either queues a Volley POST or, when offline, reports a NotOnlineError
 * at once through the same listener. Both the success and error paths wrap their input in a
 * RegisterCustomerConfirmResponse, so subscribers receive one event type whatever happens, and
 * call() itself always returns null.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerConfirmRequestDTO;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerConfirmEvent;
import com.zalmevex.apblib.sendmoney.response.RegisterCustomerConfirmResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RegisterCustomerConfirmTask implements Callable<Void> {

    private static final String LOG_TAG = "RegisterCustomerConfirmTask";

    /**
     * This is read once when the class is initialised, so URL keeps this base even if the base URL
     * changes later at run time.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "registerUserConfirmEnc.action";
    private static final String URL = BASE_URL +
            ACTION;

    private RegisterCustomerConfirmRequestDTO data;

    public RegisterCustomerConfirmTask(RegisterCustomerConfirmRequestDTO data){
        this.data = data;
    }

    /**
     * One listener serves as both the success and the error callback of the request and also
     * handles the offline case, which keeps the bus as the only channel for results.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(
                    new RegisterCustomerConfirmEvent(
                            new RegisterCustomerConfirmResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(
                    new RegisterCustomerConfirmEvent(
                            new RegisterCustomerConfirmResponse(response)));
        }
    };

    @Override
    public Void call() throws Exception {
        if (NetworkUtils.isOnline()) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            APBRequest2 request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener, APBLibApp.context);
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        } else {
            mListener.onErrorResponse(new NotOnlineError());
        }
        return null;
    }
}
