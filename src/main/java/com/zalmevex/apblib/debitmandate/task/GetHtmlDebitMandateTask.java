/*
 * Sends a debit-mandate HTML request as a Volley POST and reports the outcome on the event bus.
 * call builds the request from the JSON body and the path given to the constructor. One listener
 * handles a success, a Volley error and the offline case alike, wrapping each in a
 * GetHtmlDebitMandateEvent, so subscribers see the same event type for every outcome.
 */
package com.zalmevex.apblib.debitmandate.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.event.GetHtmlDebitMandateEvent;
import com.zalmevex.apblib.debitmandate.response.GetHtmlResponse;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetHtmlDebitMandateTask implements Callable<Void> {

    private static final String LOG_TAG = "GetHtmlDebitMandateTask";
    /**
     * Read once when the class is initialised, so later changes to the base IP do not reach it.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP() + "v3/debit_mandate";

    private String formPostURL;
    private JsonObject jsonObject;

    public GetHtmlDebitMandateTask(JsonObject jsonObject, String formPostURL) {
        this.jsonObject = jsonObject;
        this.formPostURL = formPostURL;
    }

    @Override
    public Void call() throws Exception {

        // When offline, the error is delivered synchronously on the thread running call and no
        // request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String body = gson.toJson(jsonObject);
        APBRequest2 mAPBRequest = new APBRequest2(Request.Method.POST, getUrl(), body, mListener, mListener, APBLibApp.context);
        // Each attempt has a 120000 ms socket timeout, with Volley's default retry count and
        // backoff multiplier.
        mAPBRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(mAPBRequest);
        return null;
    }

    private String getUrl() {
        // formPostURL is appended with no separator, so it must supply any leading "/" itself.
        return BASE_URL + formPostURL;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new GetHtmlDebitMandateEvent(new GetHtmlResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new GetHtmlDebitMandateEvent(new GetHtmlResponse(error)));
        }
    };
}
