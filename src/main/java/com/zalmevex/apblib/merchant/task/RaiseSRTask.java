/*
 * Submits a service request to the distTxnCRM.action endpoint on a background thread and reports
 * the outcome on the shared event bus, not through its return value. call() checks connectivity,
 * then fills fixed values into the caller's RaiseSRRequestDTO, serializes it with Gson and queues
 * a Volley POST. The anonymous listener wraps either the JSON reply or the VolleyError in an
 * SRRaiseResponse and posts a RaiseSREvent. Subscribers therefore get the same event type for the
 * offline, error and success cases.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.RaiseSRRequestDTO;
import com.zalmevex.apblib.merchant.event.RaiseSREvent;
import com.zalmevex.apblib.merchant.response.SRRaiseResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RaiseSRTask implements Callable<Void> {
    private RaiseSRRequestDTO data;

    private static final String LOG_TAG = "RaiseSRTask";

    /**
     * Evaluated once when the class is initialised, so URL keeps the base URL configured at that
     * moment.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "distTxnCRM.action";
    private static final String URL = BASE_URL + ACTION;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            SRRaiseResponse response = new SRRaiseResponse(error);
            BusProvider.getInstance().post(new RaiseSREvent(response));
        }

        @Override
        public void onResponse(JSONObject responseJsonObject) {
            LogUtils.errorLog(LOG_TAG, "Response = " + responseJsonObject.toString());
            SRRaiseResponse response = new SRRaiseResponse(responseJsonObject);
            BusProvider.getInstance().post(new RaiseSREvent(response));
        }

    };

    public RaiseSRTask(RaiseSRRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() throws Exception {
        // When offline, the listener runs directly on the calling thread, so the event is posted
        // before call() returns and no request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // These setters mutate the DTO passed to the constructor, so a caller that reuses it
        // afterwards sees the blanked references, the "Complaint" type and the "Open" status.
        data.setReference1("");
        data.setReference2("");
        data.setReference3("");
        data.setReference4("");
        data.setReference5("");
        data.setReference6("");
        data.setReference7("");
        data.setReference11("");
        data.setReference12("");
        data.setRequestType("Complaint");
        data.setStatus("Open");

        // The customer id is read from the "mobileNo" preference and falls back to an empty string
        // when that key is unset.
        data.setCustomerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        data.setAttachment(new ArrayList<>());
        data.setAttachmentName(new ArrayList<>());
        data.setAdminRemark("");

        Gson gson = new Gson();
        String body = gson.toJson(data);
        LogUtils.errorLog(LOG_TAG, "Body = " + body);

        APBRequest request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
        // Sets a 120000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
