/*
 * Does no network work on the calling thread beyond queueing: call() checks connectivity,
 * serialises the DTO with Gson and adds a POST to the Volley queue, then returns null. Whatever
 * the server says, or the error, arrives later as a GenerateCmsOtpEvent on the bus, so the caller
 * subscribes first and reads the result from the event rather than from call().
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent;
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Sends the depositor the OTP that authorises a cash pickup, and posts the result on the bus (as the other CMS OTPs).
 */
public class GenerateCashPicupOtpTaskK implements Callable<Void> {

    private static final String LOG_TAG = "GenerateCashPicupOtpTaskK";
    /**
     * Computed when the class is initialised, so later changes to the base address are not seen;
     * the same path serves CashDenialOtpTask and GenerateCmsOtpTask.
     */
    private static final String URL = APBLibApp.getBaseIP() + "v3/cms/otp/generate";

    private final GenerateOtpInsDto data;

    /**
     * One listener per task turns both the JSON reply and the VolleyError into the shared
     * GenerateCmsOtpEvent, so subscribers of the other CMS OTP tasks receive this result as well.
     */
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error);
            BusProvider.getInstance().post(new GenerateCmsOtpEvent(new GenerateInsOTPResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response);
            BusProvider.getInstance().post(new GenerateCmsOtpEvent(new GenerateInsOTPResponse(response)));
        }
    };

    public GenerateCashPicupOtpTaskK(GenerateOtpInsDto data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // With no connection the request is skipped and a NotOnlineError is posted at once, on the
        // thread that ran call().
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String body = new Gson().toJson(data);
        APBRequest request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
        // First attempt may take 120000 ms; Volley's defaults give one retry with the timeout
        // grown by 1×, to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
