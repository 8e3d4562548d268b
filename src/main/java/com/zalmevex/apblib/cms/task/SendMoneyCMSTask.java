/*
 * Queues a POST of a caller-supplied JSON body to a CMS path chosen per instance, and turns the
 * result into a SendMoneyCmsEvent on the app event bus. call() either reports the offline state at
 * once through the same listener or hands a request to the shared Volley queue and returns null
 * without waiting for the reply.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.event.SendMoneyCmsEvent;
import com.zalmevex.apblib.cms.response.SendMoneyResponse;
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

public class SendMoneyCMSTask implements Callable<Void> {

    private static final String LOG_TAG = "CMSSendMoneyTask";

    private JsonObject jsonObject;
    private String formPostURL;
    /**
     * Read once when the class loads, so the base address in effect at that moment is used for
     * every instance.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP() + "v3/cms";
    /**
     * Serves as both the success and the error listener of the request; both paths log the payload
     * and post the same event type wrapping a SendMoneyResponse.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SendMoneyCmsEvent(new SendMoneyResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SendMoneyCmsEvent(new SendMoneyResponse(response)));
        }
    };

    public SendMoneyCMSTask(JsonObject jsonObject, String formPostURL) {
        this.jsonObject = jsonObject;
        this.formPostURL = formPostURL;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            // The offline check runs on the caller's thread, so here the event is posted
            // synchronously before call() returns.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        } else {
            Gson gson = new Gson();
            String requestJSON = gson.toJson(jsonObject);
            APBRequest2 request = new APBRequest2(Request.Method.POST, getUrl(), requestJSON, mListener, mListener, APBLibApp.context);
            // 120000 ms timeout with one retry; with multiplier 1 Volley adds the current timeout
            // to itself, so the retry waits 240000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
            APBLibApp.getInstance().addToRequestQueue(request);

            return null;
        }

    }

    /**
     * Plain concatenation with no separator, so formPostURL needs its own leading slash: "/x"
     * gives the base followed by "v3/cms/x".
     */
    private String getUrl() {
        return BASE_URL + formPostURL;
    }
}
