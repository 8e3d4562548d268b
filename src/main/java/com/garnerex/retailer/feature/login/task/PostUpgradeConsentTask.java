/*
 * Saves a retailer's upgrade consent choices by POSTing the consent DTO, serialised with Gson, to
 * the consent service's saveConsentsEnc endpoint, and reports the result as a
 * PostUpgradeConsentEvent on the event bus. The constructor fixes the URL and keeps the DTO and
 * the mobile number. call() adds channel, app version, mobile and customer-type headers and queues
 * the request through APBRequest2 with the retailer context. The listener turns the reply or
 * failure into the event and substitutes a generic exception when the error is null.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.ResponseRestError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.UpgradeConsentRequestDto;
import com.garnerex.retailer.feature.login.event.PostUpgradeConsentEvent;
import com.garnerex.retailer.feature.login.response.PostUpgradeConsentResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class PostUpgradeConsentTask implements Callable<Void> {


    /**
     * Static, like URL below, so each construction resets the URL shared by all instances.
     */
    private static String BASE_URL = "";

    private static final String ACTION = "consent-service/api/v1/saveConsentsEnc";
    private static final String LOG_TAG = "PostUpgradeConsentTask";

    private static String URL = "";
    private String custMobile;
    private UpgradeConsentRequestDto request;

    /**
     * The DTO comes first, then the mobile number; the mobile number travels only in the mobNum
     * header, not in the body.
     */
    public PostUpgradeConsentTask(UpgradeConsentRequestDto request, String custMobile) {
        URL = setBaseUrl() + ACTION;
        this.custMobile = custMobile;
        this.request = request;
    }

    public String setBaseUrl() {
        if (APBLibApp.isProduction()) {
            BASE_URL = APBLibApp.getBaseUrl();
        } else {
            BASE_URL = "https://uat.retailer-services.example/ret150/";
        }

        return BASE_URL;
    }

    @Override
    public Void call() throws Exception {

        // Offline, the error callback runs directly with NotOnlineError and no request is queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String requestBody = gson.toJson(request);

        HashMap<String, String> headers = new HashMap<String, String>();
        // Unlike the consent lookup, custSegment here is "RET" rather than a blank, and the
        // channel is fixed to RAPP.
        headers.put("consentChannel", "RAPP");

        //App Version
        headers.put("appversion", "v"+ DeviceUtils.getAppVersionName());
        headers.put("ver", "v"+ DeviceUtils.getAppVersionName());
        headers.put("mobNum", custMobile);
        headers.put("flgCustTyp", "RET");
        headers.put("custSegment", "RET");


        Request request = null;

        request = new APBRequest2(Request.Method.POST, URL, requestBody, mListener, mListener, headers, APBLibApp.getRetailerContext());


        // 120-second timeout with one retry, which Volley gives 240 seconds because the multiplier
        // is 1.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            // A VolleyError is an Exception and is passed on unchanged; only a null error is
            // replaced, by an Exception carrying the UNKOWN_ERROR message, so
            // PostUpgradeConsentResponse always receives a non-null exception.
            Exception exception = error;
            if (error == null){
                exception = new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
            }

            // Unlike the success path, failures are not logged here.
            BusProvider.getInstance().post(
                    new PostUpgradeConsentEvent(new PostUpgradeConsentResponse(exception)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(
                    new PostUpgradeConsentEvent(new PostUpgradeConsentResponse(response)));
        }
    };
}
