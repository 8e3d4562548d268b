/*
 * Asks the server to send a one-time password to a customer's phone number, and reports the
 * outcome only as an event on the bus. The constructor puts the phone number into this instance's
 * URL. call() then checks connectivity, turns the DTO into JSON with Gson and queues a POST on the
 * app's shared request queue. One listener handles both success and failure: it wraps the JSON
 * reply or the VolleyError in a GenerateOtpRestResponse and posts it as a GenerateOtpRestEvent, so
 * subscribers must be registered before call() runs.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GenerateOtpRestRequestDto;
import com.zalmevex.apblib.event.GenerateOtpRestEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.response.GenerateOtpRestResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GenerateOtpRestTask implements Callable<Void> {

    private static final String LOG_TAG = GenerateOtpRestTask.class.getSimpleName();
    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/authRequest/otp";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * This is an instance field, so filling in one task's phone number leaves every other task's
     * URL unchanged.
     */
    private String URL = BASE_URL + ACTION;
    private GenerateOtpRestRequestDto data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(final VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            final GenerateOtpRestResponse endlessProvider = new GenerateOtpRestResponse(error);
            BusProvider.getInstance().post(new GenerateOtpRestEvent(endlessProvider));
        }

        @Override
        public void onResponse(final JSONObject data) {
            LogUtils.errorLog(LOG_TAG, data.toString());
            final GenerateOtpRestResponse endlessProvider = new GenerateOtpRestResponse(data);
            BusProvider.getInstance().post(new GenerateOtpRestEvent(endlessProvider));
        }
    };

    public GenerateOtpRestTask(GenerateOtpRestRequestDto data, String phoneNumber) {
        this.data = data;
        // String.replace throws NullPointerException when phoneNumber is null, so a missing number
        // fails here and no request is built.
        URL = URL.replace("{phoneNumber}", phoneNumber);
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // When offline, the listener's error path is called directly on the thread running
            // call(), so subscribers get the same event type as for a network failure.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String params = new Gson().toJson(data);

        final Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, params, mListener, mListener, APBLibApp.context);
        // The first timeout is 30 s and there is one retry. Volley's backoff raises the retry's
        // timeout to 30000 + 30000 × 1.0 = 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request);

        // The return value carries nothing; the result arrives only through the bus event.
        return null;

    }
}
