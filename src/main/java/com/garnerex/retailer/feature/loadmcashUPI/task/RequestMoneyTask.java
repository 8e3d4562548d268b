/*
 * Defines the retailer money-request call, which sends the given payload to a fixed relative path
 * and parses the response into RequestMoneyResponseDTO for the listener passed to the base class.
 */
package com.garnerex.retailer.feature.loadmcashUPI.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyReqDTO;
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyResponseDTO;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public final class RequestMoneyTask extends BaseNetworkTask<RequestMoneyResponseDTO> {
    private static final String ACTION = "rettopup/api/v1/retailer/request/money";
    public static final Companion Companion = new Companion();



    public static final class Companion {

        private Companion() {

        }
    }

    public RequestMoneyTask(RequestMoneyReqDTO payload, BaseVolleyResponseListener<RequestMoneyResponseDTO> listener) {
        super(1, ACTION, payload, RequestMoneyResponseDTO.class, listener, true);
        // The base URL is chosen after the superclass constructor returns: production builds use
        // getBaseUrl and all others use getBaseUrlDMT.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(APBLibApp.getBaseUrlDMT());
        }
    }
}
