/*
 * Sends an OTP-generation request to the generateOTP.action endpoint and reports the outcome on
 * the shared event bus instead of returning it. The caller builds the task with a request DTO and,
 * optionally, a `which` code, then runs call(). call() serializes the DTO with Gson and queues a
 * POST on the app-wide Volley queue. The anonymous listener receives either the JSON reply or the
 * error, wraps it in a GenerateOTPResponse, and posts it inside the event class chosen by `which`,
 * so each feature screen subscribes only to its own event class. Because call() returns null at
 * once, the result reaches only code registered on the bus.
 */
package com.garnerex.retailer.feature.cashdeposit;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityEEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityGEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityWEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.recharge.event.GenerateOtpRechargeDthEvent;
import com.zalmevex.apblib.recharge.event.GenerateOtpRechargeLandlineEvent;
import com.zalmevex.apblib.recharge.event.GenerateOtpRechargeMobileEvent;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.utilities.feature.refund.event.GenerateOtpRefundRechargeEvent;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GenerateOTPTask implements Callable<Void> {

    private static final String LOG_TAG = "GenerateTracOTPTask";
    private GenerateOTPRequestDTO data;

    /**
     * Resolved once when the class is initialized, so a base URL changed afterwards is not picked
     * up by URL.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "generateOTP.action";
    /**
     * Plain string concatenation with no separator added, so any trailing slash has to come from
     * BASE_URL.
     */
    private static final String URL = (BASE_URL + ACTION);

    /**
     * Codes passed as `which` and read only by the listener's two switches: the 10x values pick
     * utility and insurance events, and the 20x values pick recharge and refund events.
     */
    public static final int REQUEST_UTILITY_E = 100;
    public static final int REQUEST_UTILITY_G = 101;
    public static final int REQUEST_INSURANCE_DIRECT = 102;
    public static final int REQUEST_INSURANCE_SUMMARY = 103;
    public static final int REQUEST_UTILITY_W = 104;
    public static final int RECHARGE_MOBILE = 200;
    public static final int RECHARGE_DTH = 201;
    public static final int RECHARGE_LANDLINE = 202;
    public static final int RECHARGE_REFUND = 203;

    // Selects which event the result is posted as; unknown values post a GenerateOTPEvent
    private int which = -999;

    /**
     * Serves as both the success and the error listener of the request. Its two methods mirror the
     * same switch, so a given `which` yields the same event class whether the call succeeded or
     * failed, and each completed request posts exactly one event.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            Object object;
            // For example, a task built with RECHARGE_DTH (201) posts a
            // GenerateOtpRechargeDthEvent, while one built with the single-argument constructor
            // keeps -999 and lands in the default branch.
            switch (which) {
                case REQUEST_UTILITY_E:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(new GenerateOTPUtilityEEvent((GenerateOTPResponse) object));
                    break;
                case REQUEST_UTILITY_G:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(new GenerateOTPUtilityGEvent((GenerateOTPResponse) object));
                    break;
                // REQUEST_INSURANCE_DIRECT shares the default branch, so 102 and every unlisted
                // code both produce a plain GenerateOTPEvent.
                case REQUEST_INSURANCE_DIRECT:
                default:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(new GenerateOTPEvent((GenerateOTPResponse) object));
                    break;
                // Here the GenerateOTPResponse itself is posted without a wrapper event, so
                // subscribers for this case must listen for GenerateOTPResponse rather than for an
                // event class.
                case REQUEST_INSURANCE_SUMMARY:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(object);
                    break;
                case REQUEST_UTILITY_W:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(new GenerateOTPUtilityWEvent((GenerateOTPResponse) object));
                    break;

                case RECHARGE_MOBILE:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(new GenerateOtpRechargeMobileEvent((GenerateOTPResponse) object));
                    break;
                case RECHARGE_DTH:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(new GenerateOtpRechargeDthEvent((GenerateOTPResponse) object));
                    break;
                case RECHARGE_LANDLINE:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(new GenerateOtpRechargeLandlineEvent((GenerateOTPResponse) object));
                    break;
                case RECHARGE_REFUND:
                    object = new GenerateOTPResponse(response);
                    BusProvider.getInstance().post(new GenerateOtpRefundRechargeEvent((GenerateOTPResponse) object));
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            Object object;
            // Mirrors onResponse case for case. A new code has to be added to both switches, or
            // its failures fall through to GenerateOTPEvent while its successes go elsewhere.
            switch (which) {
                case REQUEST_UTILITY_E:
                    // The error constructor lets failures reach subscribers in the same wrapper
                    // type as successes.
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(new GenerateOTPUtilityEEvent((GenerateOTPResponse) object));
                    break;
                case REQUEST_UTILITY_G:
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(new GenerateOTPUtilityGEvent((GenerateOTPResponse) object));
                    break;
                case REQUEST_INSURANCE_DIRECT:
                default:
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(new GenerateOTPEvent((GenerateOTPResponse) object));
                    break;
                case REQUEST_INSURANCE_SUMMARY:
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(object);
                    break;
                case REQUEST_UTILITY_W:
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(new GenerateOTPUtilityWEvent((GenerateOTPResponse) object));
                    break;

                case RECHARGE_MOBILE:
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(new GenerateOtpRechargeMobileEvent((GenerateOTPResponse) object));
                    break;
                case RECHARGE_DTH:
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(new GenerateOtpRechargeDthEvent((GenerateOTPResponse) object));
                    break;
                case RECHARGE_LANDLINE:
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(new GenerateOtpRechargeLandlineEvent((GenerateOTPResponse) object));
                    break;
                case RECHARGE_REFUND:
                    object = new GenerateOTPResponse(error);
                    BusProvider.getInstance().post(new GenerateOtpRefundRechargeEvent((GenerateOTPResponse) object));
                    break;
            }
        }
    };

    /**
     * Leaves `which` at -999, so results go out as GenerateOTPEvent.
     */
    public GenerateOTPTask(GenerateOTPRequestDTO data) {
        this.data = data;
    }

    /**
     * `which` is not checked against the constants, so an unlisted value behaves like the
     * one-argument constructor.
     */
    public GenerateOTPTask(GenerateOTPRequestDTO data, final int which) {
        this.data = data;
        this.which = which;
    }

    @Override
    public Void call() throws Exception {

        // When offline, no request is built and the error path runs synchronously on the thread
        // executing call(). The NotOnlineError event is therefore posted before call() returns.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // The whole DTO is serialized with Gson's default field mapping and sent as the POST body.
        String json = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, json, mListener, mListener, true, false);
        // Each attempt may wait 120000 ms, using Volley's default retry count and backoff
        // multiplier. A slow server can therefore be asked a second time before the error event is
        // posted.
        request.setRetryPolicy(new DefaultRetryPolicy(120000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queuing returns immediately; the listener runs later, when Volley delivers the result.
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
