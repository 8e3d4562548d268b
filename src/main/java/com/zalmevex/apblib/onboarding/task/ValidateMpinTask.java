/*
 * Sends an MPIN validation request for one customer as a JSON POST and reports the result on the
 * app event bus. The constructor builds the URL, call() either fails at once when offline or
 * queues a Volley request, and one listener turns either outcome into a ValidateMpinEvent. call()
 * always returns null, so callers learn the result only through that event.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.ValidateMpinRequestDto;
import com.zalmevex.apblib.onboarding.event.ValidateMpinEvent;
import com.zalmevex.apblib.onboarding.response.ValidateMpinResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ValidateMpinTask implements Callable<Void> {


    private static final String LOG_TAG = "ValidateMpinTask";
    /**
     * Read once when the class loads, so every instance shares the same base address.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/authRequest/mpin";
    private String URL = BASE_URL + ACTION;
    private ValidateMpinRequestDto data;


    public ValidateMpinTask(ValidateMpinRequestDto data) {
        this.data = data;
        // For example, id "9000" gives BASE_URL + "api/v1/sba/customers/9000/authRequest/mpin"; a
        // null id makes String.replace throw NullPointerException.
        URL = URL.replace("{phoneNumber}", data.getCustomerId());
    }

    @Override
    public Void call() throws Exception {

        if (!NetworkUtils.isOnline()) {
            // No request is made; the error event is posted synchronously on the thread that ran
            // call().
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        } else {

            String requestBody = new Gson().toJson(data);
            OnBoardingRequestWrapper volleyRequest = new OnBoardingRequestWrapper(Request.Method.POST, URL,
                    requestBody, mListener, mListener, APBLibApp.context);

            // Initial timeout of 50000 ms, with Volley's default retry count and backoff
            // multiplier.
            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(volleyRequest);
        }

        return null;
    }

    /**
     * Field initializers run before the constructor body, so this listener exists whenever call()
     * runs; it serves as both the success and the error listener.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            ValidateMpinResponse validateMpinResponse = new ValidateMpinResponse(error);
            BusProvider.getInstance().post(new ValidateMpinEvent(validateMpinResponse));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            ValidateMpinResponse validateMpinResponse = new ValidateMpinResponse(response);
            BusProvider.getInstance().post(new ValidateMpinEvent(validateMpinResponse));
        }
    };
}
