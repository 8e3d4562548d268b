/*
 * Posts a cash-pickup send-money request to a CMS path given per instance, with
 * SendMoneyCashPickUpListener publishing the outcome on the bus. When offline, call() reports a
 * NotOnlineError through the listener on the caller's thread; otherwise it serialises the body
 * with Gson, queues the request and returns null without waiting.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class SendMoneyCashPickUpTaskK implements Callable<Void> {

    private static final String LOG_TAG = "CMSSendMoneyTask";

    private final JsonObject jsonObject;

    private final String formPostURL;

    /**
     * Uses getBaseIP, read once when the class loads.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP() + "v3/cms";

    public static final Companion Companion = new Companion();


    /**
     * One listener per task serves as both the success and the error callback of the request.
     */
    private final SendMoneyCashPickUpListener mListener = new SendMoneyCashPickUpListener();

    public SendMoneyCashPickUpTaskK(JsonObject jsonObject, String formPostURL) {
        super();
        this.jsonObject = jsonObject;
        this.formPostURL = formPostURL;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        } else {
            Gson gson = new Gson();
            String requestJSON = gson.toJson(jsonObject);
            APBRequest2 request = new APBRequest2(Request.Method.POST, getUrl(), requestJSON, mListener, mListener, APBLibApp.context);
            // Volley retries once; multiplier 1 makes the retry timeout 240000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
            APBLibApp.getInstance().addToRequestQueue(request);

            return null;
        }
    }

    /**
     * formPostURL is appended without a separator, so it needs its own leading slash.
     */
    private String getUrl() {
        return BASE_URL + formPostURL;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
