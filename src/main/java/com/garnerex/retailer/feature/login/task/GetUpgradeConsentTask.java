/*
 * Asks the consent service which upgrade consent popups are available for a retailer's mobile
 * number and category code, and reports the answer as an UpgradeConsentEvent on the event bus. The
 * constructor captures the mobile number and category and fixes the URL. call() turns them into
 * request headers, because the GET has no body, and queues the request. The listener converts the
 * later JSON reply or VolleyError into the event, and an offline device gets the error event at
 * once.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.event.UpgradeConsentEvent;
import com.garnerex.retailer.feature.login.response.GetUpgradeConsentResponse;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetUpgradeConsentTask implements Callable<Void> {

    private static final String LOG_TAG = "GetUpgradeConsentTask";
    private String BASE_URL = "";


    private String URL = "";
    private final String ACTION = "consent-service/api/v1/getAvailablePopus";

    private String codeCategory;

    private String custMobile;



    /**
     * The arguments come mobile first, then category, the reverse of the field declarations;
     * swapping them at a call site would send the category as mobNum.
     */
    public GetUpgradeConsentTask( String custMobile,String codeCategory) {
        URL = setBaseUrl() + ACTION;
        this.custMobile = custMobile;
        this.codeCategory = codeCategory;
    }

    public String setBaseUrl() {

        if (APBLibApp.isProduction()){
            BASE_URL = APBLibApp.getBaseUrl();
        }   else {
            BASE_URL = "https://uat.retailer-services.example/ret150/";
        }

        return BASE_URL;
    }

    @Override
    public Void call() throws Exception {

        // Reporting offline through the listener keeps one delivery route: subscribers always
        // receive an UpgradeConsentEvent, here wrapping a NotOnlineError.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("flgCustTyp", "RET");
        // codeCategory and custMobile are put into the headers as given, with no check for null or
        // empty values.
        headers.put("codCategory", codeCategory);

        // The segment header is sent as a single space rather than being left out.
        headers.put("custSegment", " ");

        //App Version
        headers.put("appversion", "v"+ DeviceUtils.getAppVersionName());
        headers.put("ver", "v"+ DeviceUtils.getAppVersionName());
        headers.put("mobNum",custMobile);

        Request request;

        // GET with a null body, so all request data travels in the headers above.
        request = new APBRequest(Request.Method.GET, URL, null, mListener, mListener, headers, true,false);

        // 120-second timeout, one retry, backoff multiplier 1, so the retry gets 240 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
            BusProvider.getInstance().post(
                    new UpgradeConsentEvent(new GetUpgradeConsentResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG,"Response == " + response.toString());
            BusProvider.getInstance().post(
                    new UpgradeConsentEvent(new GetUpgradeConsentResponse(response)));

        }
    };

}
