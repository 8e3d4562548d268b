/*
 * Base for the Apy network tasks: it hands request method, action path, request body, response
 * class, listener and encryption flag to BaseNetworkTask, then points the request at a base URL
 * chosen by environment. Subclasses in this package pass a null listener and register their own
 * afterwards through setResponseListener.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Resource;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class ApyBaseNetworkTask extends BaseNetworkTask {

    public ApyBaseNetworkTask(int requestMethod, String action, Object requestDTO, Class responseDTO,
                              BaseVolleyResponseListener mListener) {
        // This form sets isEncryptionNeeded to false; ApyJunkNameCheckTask is built through it.
        this(requestMethod, action, requestDTO, responseDTO, mListener, false);

    }

    /**
     * Production uses APBLibApp.getBaseUrl(); every other environment uses the sit_base_url string
     * resource.
     */
    public static String getBaseURLApy() {
        if (APBLibApp.isProduction()) {
            return APBLibApp.getBaseUrl();
        } else {
            return Resource.toString(R.string.sit_base_url);
        }
    }

    public ApyBaseNetworkTask(int requestMethod, String action, Object requestDTO, Class responseDTO,
                              BaseVolleyResponseListener mListener, boolean isEncryptionNeeded) {
        super(requestMethod, action, requestDTO, responseDTO, mListener, isEncryptionNeeded);
        // Runs once the superclass constructor has finished, so the Apy base URL is in place
        // before any subclass constructor body continues.
        setBaseURL(getBaseURLApy());
    }
}
