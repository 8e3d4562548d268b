/*
 * Fetches a customer's e-sign documents and delivers the result as a GetEsignDocsEvent on the bus.
 * The constructor takes the customer id from the request DTO and puts it in the URL's phone-number
 * slot. call() checks connectivity, sends the DTO as a Gson-serialised POST body through the
 * shared queue, and the single listener wraps either the JSON reply or the error in a
 * GetEsignDocsResponse before posting it.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto;
import com.zalmevex.apblib.onboarding.event.GetEsignDocsEvent;
import com.zalmevex.apblib.onboarding.response.GetEsignDocsResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetEsignDocsTask implements Callable<Void> {

    private static final String LOG_TAG = GetEsignDocsTask.class.getSimpleName();
    private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/documents";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private String URL = BASE_URL + ACTION;
    private GetEsignDocsRequestDto data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(final VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            final GetEsignDocsResponse endlessProvider = new GetEsignDocsResponse(error);
            BusProvider.getInstance().post(new GetEsignDocsEvent(endlessProvider));
        }

        @Override
        public void onResponse(final JSONObject data) {
            LogUtils.errorLog(LOG_TAG, data.toString());
            final GetEsignDocsResponse endlessProvider = new GetEsignDocsResponse(data);
            BusProvider.getInstance().post(new GetEsignDocsEvent(endlessProvider));
        }
    };

    public GetEsignDocsTask(GetEsignDocsRequestDto data) {
        this.data = data;
        // The customer id fills the {phoneNumber} slot. If data or getCustomerId() is null, the
        // constructor throws, because replace does not accept a null replacement.
        URL = URL.replace("{phoneNumber}", data.getCustomerId());
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // No request is queued when offline; subscribers still receive one error event.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // The same DTO supplies both the JSON body and the id in the URL, so the two always agree.
        String params = new Gson().toJson(data);

        final Request<JSONObject> request = new OnBoardingRequestWrapper(Request.Method.POST, URL, params, mListener, mListener, APBLibApp.context);
        // The first attempt waits 50 s and there is one retry. With a multiplier of 1.0 the retry
        // waits 50000 + 50000 × 1.0 = 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, (float) 1.0));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;

    }
}
