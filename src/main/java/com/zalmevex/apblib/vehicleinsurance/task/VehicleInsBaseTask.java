/*
 * Network task base whose constructors point requests at the vehicle insurance host: the
 * production IP from APBLibApp in production, otherwise a fixed non-production URL. The
 * header-loading constructor also adds user-agent and session headers and sets the retry count to
 * zero. The last constructor chains to it and then overrides the base URL.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class VehicleInsBaseTask extends BaseNetworkTask {

    public VehicleInsBaseTask(int method, String uri,
                              Object requestObj, Class responseClazz,
                              BaseVolleyResponseListener responseListener) {
        super(method, uri, requestObj, responseClazz, responseListener);
        setBaseURL(getVehicleInsBaseURL());
    }

    /**
     * Decided on every call from APBLibApp.isProduction, so it follows the current setting.
     */
    public static String getVehicleInsBaseURL() {
        if (APBLibApp.isProduction()) {
            return APBLibApp.getBaseIP();
        }
        return "https://uat.example:5050/";
    }


    public VehicleInsBaseTask(int method, String url, Object requestObject, Class responseClass,
                         BaseVolleyResponseListener responseListener, boolean loadHeaderInformation) {
        super(method, url, requestObject, responseClass, responseListener, loadHeaderInformation);
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("User-Agent", Util.getUserAgentString());
        headersMap.put("ContentId", Util.sessionId());
        headersMap.put("feSessionId", Util.getFeSessionId());
        // Header values are computed once, when the task is built.
        addHeaders(headersMap);
        setBaseURL(getVehicleInsBaseURL());
        setRetryCount(0);
    }

    public VehicleInsBaseTask(int method, String url, Object requestObject, Class responseClass,
                         BaseVolleyResponseListener responseListener, boolean loadHeaderInformation, String baseURL) {
        this(method, url, requestObject, responseClass, responseListener, loadHeaderInformation);
        // Runs after the chained constructor, so this baseURL replaces the one that constructor
        // set.
        setBaseURL(baseURL);
    }

}
