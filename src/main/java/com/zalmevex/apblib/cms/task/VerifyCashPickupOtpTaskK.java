/*
 * Posts an OTP verification body to the fixed CMS otp/verify address and leaves publishing the
 * outcome to VerifyCashPickupOtpListener. call() reports a NotOnlineError through the listener
 * when offline, otherwise serialises the body with Gson, queues the request with Volley and
 * returns null without waiting.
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

public final class VerifyCashPickupOtpTaskK implements Callable<Void> {

    private static final String LOG_TAG = "VerifyCashPickupOtpTaskK";

    private final JsonObject jsonObject;
    private final String formPostURL;

    private static final String BASE_URL = APBLibApp.getBaseIP();
    /**
     * ACTION is declared below but is a compile-time constant, so this qualified forward reference
     * reads its literal and URL becomes the base address plus "v3/cms/otp/verify", not the base
     * plus null.
     */
    private static final String URL = BASE_URL + VerifyCashPickupOtpTaskK.ACTION;

    private static final String ACTION = "v3/cms/otp/verify";

    public static final Companion Companion = new Companion();

    private final VerifyCashPickupOtpListener mListener = new VerifyCashPickupOtpListener();

    public VerifyCashPickupOtpTaskK(JsonObject jsonObject, String formPostURL) {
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
            APBRequest2 request = new APBRequest2(Request.Method.POST, URL, requestJSON, this.mListener,
                    this.mListener, APBLibApp.context);
            // 120000 ms timeout with one retry; Volley doubles the timeout for that retry.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0F));
            APBLibApp.getInstance().addToRequestQueue(request);
            return null;
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
