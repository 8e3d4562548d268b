/*
 * Sends a POST carrying an M-Cash request payload to a fixed relative action, and the base task
 * delivers the result as a CalculateMCashResponseDTO to the listener given here. The base URL is
 * picked once, in the constructor: the app's configured URL in production, otherwise a fixed UAT
 * host.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.MCashRequestDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO;

/**
 * Use this class to fetch
 * calculated M-Cash
 */
public final class CalculateMCashTask extends BaseNetworkTask<CalculateMCashResponseDTO> {
    private static final String ACTION = "RetailerPerformance/v1/mcash/predict";
    public static final Companion Companion = new Companion();

    public CalculateMCashTask(MCashRequestDTO payload,
                              BaseVolleyResponseListener<CalculateMCashResponseDTO> responseListener) {
        super(Request.Method.POST, ACTION, payload, CalculateMCashResponseDTO.class, responseListener);
        // The base URL can only be replaced after super() returns, because Java requires the
        // superclass constructor call to come first.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL("https://uat.retail.example/ret150/");
        }
    }

    /**
     * Has no members, and its private constructor means only the static field above creates an
     * instance.
     */
    public static final class Companion {
        private Companion() {

        }
    }
}
