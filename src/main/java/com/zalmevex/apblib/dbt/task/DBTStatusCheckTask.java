/*
 * Sends a DBT status request as a POST to the linking-consent endpoint. The outcome is reported by
 * posting a DBTStatusEvent on the bus rather than by a return value, and call() always returns
 * null. Success, Volley errors and being offline all end in one event carrying a
 * DBTStatusResponse.
 */
package com.zalmevex.apblib.dbt.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.event.DBTStatusEvent;
import com.zalmevex.apblib.dbt.response.DBTStatusResponse;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper2;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DBTStatusRequestDto;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class DBTStatusCheckTask implements Callable<Void> {
    private static final String ACTION = "dbt-customer-onboarding/auth/v2/dbt/linkingConsent";
    /**
     * Read once at class initialisation, so a base URL changed later is not seen by this class.
     */
    private static final String BASE_URL = APBLibApp.getDBTBaseUrl();
    public static final Companion Companion = new Companion(null);
    private static final String LOG_TAG = "DBTStatusCheckTask";
    /**
     * Must stay declared after BASE_URL. Static fields initialise in order, and moving this line
     * above would concatenate a null base.
     */
    private static final String URL = BASE_URL + ACTION;
    private final DBTStatusRequestDto dto;
    private final BaseVolleyResponseListener<JSONObject> mListener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DBTStatusCheckTask(DBTStatusRequestDto dto) {
        this.dto = dto;
        this.mListener = new BaseVolleyResponseListener<JSONObject>() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(DBTStatusCheckTask.LOG_TAG, error.getMessage());
                BusProvider.getInstance().post(new DBTStatusEvent(new DBTStatusResponse(error)));
            }

            @Override
            public void onResponse(JSONObject response) {
                // Logs the full response body at error level, as the error path does with the
                // message.
                LogUtils.errorLog(DBTStatusCheckTask.LOG_TAG, response.toString());
                BusProvider.getInstance().post(new DBTStatusEvent(new DBTStatusResponse(response)));
            }
        };
    }

    @Override
    public Void call() throws Exception {
        // When offline, no request is queued. The listener's error path runs directly, so
        // subscribers still get exactly one event.
        if (!NetworkUtils.isOnline()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Method 1 is Volley's POST. The same listener is passed as both the success and the error
        // callback.
        OnBoardingRequestWrapper2 request = new OnBoardingRequestWrapper2(1, URL, new com.google.gson.Gson().toJson(this.dto), this.mListener, this.mListener, APBLibApp.context);
        // 50,000 ms timeout with one retry and a backoff multiplier of 1.0, so at most two
        // attempts of 50 seconds each.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
