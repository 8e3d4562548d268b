/*
 * Sends a cash-denial POST to a CMS path given per instance and relies on
 * SendMoneyCashDenialListener to publish the outcome on the bus. call() either reports a
 * NotOnlineError through that listener at once or serialises the body with Gson, queues the
 * request with Volley and returns null.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class SendMoneyCashDenialTask implements Callable<Void> {

    private static final String LOG_TAG = "CMSSendMoneyCDTask";

    private final JsonObject jsonObject;
    private final String formPostURL;
    /**
     * Built from getCmsUrl rather than getBaseIP, and fixed when the class loads.
     */
    private static final String BASE_URL = APBLibApp.getCmsUrl() + "v3/cms";

    /**
     * Only instance of the Companion holder, which has no members.
     */
    public static final Companion Companion = new Companion();

    private final SendMoneyCashDenialListener mListener = new SendMoneyCashDenialListener();

    public SendMoneyCashDenialTask(JsonObject jsonObject, String formPostURL) {
        this.jsonObject = jsonObject;
        this.formPostURL = formPostURL;
    }

    @Override
    public Void call() throws Exception {
        if (!NetworkUtils.isOnline()) {
            this.mListener.onErrorResponse(new NotOnlineError());
            return null;
        } else {
            Gson gson = new Gson();
            String requestJSON = gson.toJson(this.jsonObject);
            // Method code 1 is Volley's Request.Method.POST.
            APBRequest2 request = new APBRequest2(1, this.getUrl(), requestJSON, this.mListener,
                    this.mListener, APBLibApp.context);
            // 120000 ms timeout, one retry at a doubled timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0F));
            APBLibApp.getInstance().addToRequestQueue(request);
            return null;
        }
    }

    private String getUrl() {
        return BASE_URL + formPostURL;
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
