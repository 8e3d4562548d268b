/*
 * Registers a new customer by POSTing the Gson JSON of a RegisterCustomerRequestDto to a fixed
 * path on the base address. call() first checks connectivity. Whether offline, failed or answered,
 * one listener wraps the result in a RegisterCustomerResponse and posts a RegisterCustomerEvent on
 * the bus, so that event is the only way callers learn the outcome.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.RegisterCustomerRequestDto;
import com.zalmevex.apblib.onboarding.event.RegisterCustomerEvent;
import com.zalmevex.apblib.onboarding.response.RegisterCustomerResponse;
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

    private static final String LOG_TAG = RegisterCustomerTask.class.getSimpleName();
    private static final String ACTION = "api/v1/sba/customers/register";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * The path has no placeholder, so the URL is used exactly as built.
     */
    private String URL = BASE_URL + ACTION;
    private RegisterCustomerRequestDto data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(final VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            final RegisterCustomerResponse endlessProvider = new RegisterCustomerResponse(error);
            BusProvider.getInstance().post(new RegisterCustomerEvent(endlessProvider));
        }

        @Override
        public void onResponse(final JSONObject data) {
            LogUtils.errorLog(LOG_TAG, data.toString());
            final RegisterCustomerResponse endlessProvider = new RegisterCustomerResponse(data);
            BusProvider.getInstance().post(new RegisterCustomerEvent(endlessProvider));
        }
    };

    public RegisterCustomerTask(RegisterCustomerRequestDto data) {
        // The DTO is not checked here; Gson serialises a null DTO as the JSON text "null".
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // When offline, the error listener is called directly and nothing is queued.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String params = new Gson().toJson(data);

        final Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, params, mListener, mListener, APBLibApp.context);
        // The first timeout is 50 s with one retry. Volley's backoff of 1.0 raises the retry's
        // timeout to 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;

    }
}
