/*
 * Configures a BaseNetworkTask for the insurance platform service. It uses the same
 * environment-based base URL, session headers and zero retry count as the insurance payment task,
 * but has its own path prefixes. The constructors differ in setup: the five-argument one only sets
 * the URL, and the caching one also adds User-Agent, ContentId and feSessionId headers and zero
 * retries. Two further constructors take an explicit base URL. The one with baseUrl third sets it
 * directly, and the one with baseUrl last delegates and then overwrites the URL; both end in the
 * same state.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class PaymentPlatformBaseTask extends BaseNetworkTask {


    public static final String BASE_CONTEXT = "insurancePlatform/api/v1/";
    /**
     * This is the prefix for group endpoints. Like BASE_CONTEXT, it is not prepended by this
     * class.
     */
    public static final String BASE_GROUP_CONTEXT = "insurancePlatform/api/v1/group/";


    public PaymentPlatformBaseTask(int requestMethod, String endPoint,
                                   Object myJSONObject,
                                   Class responseType, BaseVolleyResponseListener responseListener) {
        super(requestMethod, endPoint, myJSONObject, responseType, responseListener);
        setBaseURL(getInsuranceBaseURL());
    }

    public static String getInsuranceBaseURL() {
        // Production builds use APBLibApp.getBaseIP(). Any other build uses the fixed UAT host on
        // port 5055.
        return APBLibApp.isProduction() ? APBLibApp.getBaseIP() : "https://uat.bank.example:5055/";
    }

    public PaymentPlatformBaseTask(int requestMethod, String endPoint,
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

    /**
     * Matches the caching constructor except that it uses the supplied baseUrl instead of the
     * environment URL. Its parameter order, with baseUrl third, is what separates it from the
     * overload that takes baseUrl last.
     */
    public PaymentPlatformBaseTask(int requestMethod, String endPoint,String baseUrl,
                                   Object myJSONObject,
                                   Class responseType, BaseVolleyResponseListener responseListener, boolean shouldCache) {
        super(requestMethod, endPoint, myJSONObject, responseType, responseListener, shouldCache);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("feSessionId", Util.getFeSessionId());
        addHeaders(headers);
        setBaseURL(baseUrl);
        setRetryCount(0);
    }

    public PaymentPlatformBaseTask(int requestMethod, String endPoint,
                                   Object myJSONObject,
                                   Class responseType, BaseVolleyResponseListener responseListener, boolean shouldCache, String baseUrl) {
        // The caching constructor sets the environment URL first, and it is then replaced by
        // baseUrl. The result is the same as the overload that takes baseUrl third.
        this(requestMethod, endPoint, myJSONObject, responseType, responseListener, shouldCache);
        setBaseURL(baseUrl);
    }


}
