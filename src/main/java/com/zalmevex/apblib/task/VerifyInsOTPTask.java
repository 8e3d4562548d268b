/*
 * Sends an OTP verification request and routes the reply to one of four bus event types. Callers
 * either pass a ready JSONObject, which is sent as is, or a GenerateOTPRequestDTO that call()
 * serializes with Gson, optionally with a request code that chooses the event. call() checks
 * connectivity, queues a POST through APBRequest on the shared Volley queue and returns null. The
 * listener wraps the reply or error in a GenerateOTPResponse and posts the event picked by the
 * request code.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityEEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityGEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityWEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyInsOTPTask implements Callable<Void> {

    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "/v1/auth/otp/verify";
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "VerifyInsOTPTask";

    /**
     * Request codes matched by the listener's switch; any other value, including the default -999,
     * falls through to the plain GenerateOTPEvent.
     */
    public static final int REQUEST_UTILITY_E = 100;
    public static final int REQUEST_UTILITY_G = 101;
    public static final int REQUEST_UTILITY_W = 104;

    private GenerateOTPRequestDTO data;
    /**
     * Stays -999 for the first two constructors, so their results always arrive as
     * GenerateOTPEvent.
     */
    private int which = -999;

    private JSONObject insData;

    /**
     * Leaves data null; call() then sends insData's toString() as the body.
     */
    public VerifyInsOTPTask(JSONObject insData) {
        this.insData = insData;
    }

    public VerifyInsOTPTask(GenerateOTPRequestDTO data) {
        this.data = data;
    }

    public VerifyInsOTPTask(GenerateOTPRequestDTO data, int which) {
        this.data = data;
        this.which = which;
    }


    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Error and success use the same switch, so a caller always gets its outcome on the
            // event type for its request code; for example, which = 101 posts a
            // GenerateOTPUtilityGEvent.
            switch (which) {
                case REQUEST_UTILITY_E:
                    BusProvider.getInstance().post(new GenerateOTPUtilityEEvent(new GenerateOTPResponse(error)));
                    break;
                case REQUEST_UTILITY_G:
                    BusProvider.getInstance().post(new GenerateOTPUtilityGEvent(new GenerateOTPResponse(error)));
                    break;
                case REQUEST_UTILITY_W:
                    BusProvider.getInstance().post(new GenerateOTPUtilityWEvent(new GenerateOTPResponse(error)));
                    break;
                default:
                    BusProvider.getInstance().post(new GenerateOTPEvent(new GenerateOTPResponse(error)));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            switch (which) {
                case REQUEST_UTILITY_E:
                    BusProvider.getInstance().post(new GenerateOTPUtilityEEvent(new GenerateOTPResponse(response)));
                    break;
                case REQUEST_UTILITY_G:
                    BusProvider.getInstance().post(new GenerateOTPUtilityGEvent(new GenerateOTPResponse(response)));
                    break;
                case REQUEST_UTILITY_W:
                    BusProvider.getInstance().post(new GenerateOTPUtilityWEvent(new GenerateOTPResponse(response)));
                    break;
                default:
                    BusProvider.getInstance().post(new GenerateOTPEvent(new GenerateOTPResponse(response)));
            }
        }
    };

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }


        Gson gson = new Gson();
        // insData takes precedence over data. Each constructor sets only one of them, so this
        // check in effect tells which constructor was used.
        String requestBody = insData != null ? insData.toString() : gson.toJson(data);


        // Passes true as the first flag where TokenTask passes false; the flags are interpreted
        // inside APBRequest.
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, requestBody,
                mListener, mListener, true, false);
        // Two-minute initial timeout with Volley's default retries and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

}
