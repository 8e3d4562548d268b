/*
 * Configures a BaseNetworkTask for the insurance payment service, pointing it at a base URL chosen
 * by environment: APBLibApp.getBaseIP() in production and a fixed UAT host otherwise. The caching
 * constructor also attaches User-Agent, ContentId and feSessionId headers from Util and sets the
 * retry count to zero. The five-argument constructor adds no headers and leaves retries as
 * BaseNetworkTask sets them. The seven-argument form runs the caching setup and then overrides the
 * base URL.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class InsurancePaymentBaseTask extends BaseNetworkTask {


    /**
     * This path prefix is not applied anywhere in this class, so callers must build it into the
     * endpoint they pass.
     */
    public static final String BASE_CONTEXT = "api/v1/sjby/";


    public InsurancePaymentBaseTask(int requestMethod, String endPoint,
                                    Object myJSONObject,
                                    Class responseType, BaseVolleyResponseListener responseListener) {
        super(requestMethod, endPoint, myJSONObject, responseType, responseListener);
        setBaseURL(getInsuranceBaseURL());
    }

    public static String getInsuranceBaseURL() {
        // The environment is checked each time a task is constructed. A change to APBLibApp's
        // production flag therefore affects only tasks built afterwards.
        return APBLibApp.isProduction() ? APBLibApp.getBaseIP() : "https://uat.bank.example:5055/";
    }

    public InsurancePaymentBaseTask(int requestMethod, String endPoint,
                                    Object myJSONObject,
                                    Class responseType, BaseVolleyResponseListener responseListener, boolean shouldCache) {
        super(requestMethod, endPoint, myJSONObject, responseType, responseListener, shouldCache);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("feSessionId", Util.getFeSessionId());
        addHeaders(headers);
        setBaseURL(getInsuranceBaseURL());
        setRetryCount(0);
    }

    public InsurancePaymentBaseTask(int requestMethod, String endPoint,
                                    Object myJSONObject,
                                    Class responseType, BaseVolleyResponseListener responseListener, boolean shouldCache, String baseUrl) {
        this(requestMethod, endPoint, myJSONObject, responseType, responseListener, shouldCache);
        // The delegated constructor has already set the environment URL, so baseUrl replaces it.
        // The headers and the zero retry count remain in place.
        setBaseURL(baseUrl);
    }


}
