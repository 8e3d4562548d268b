/*
 * Defines the UPI payment-request call: the payload goes to a fixed relative path, the base URL
 * follows the production flag, and three extra headers are attached when the task is constructed.
 */
package com.garnerex.retailer.feature.loadmcashUPI.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeRequestDTO;
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeResponseDTO;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class UPIModeTask extends BaseNetworkTask<UPIModeResponseDTO> {
    private static final String ACTION = "rettopup/api/v1/payments/requests";
    public static final Companion Companion = new Companion();


    public static final class Companion {

        private Companion() {

        }
    }

    public UPIModeTask(UPIModeRequestDTO payload, BaseVolleyResponseListener<UPIModeResponseDTO> listener) {
        super(1, ACTION, payload, UPIModeResponseDTO.class, listener, true);
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(APBLibApp.getBaseUrlDMT());
        }
        // contentId and feSessionId come from two separate Util.sessionId() calls, so they are
        // equal only if that method returns the same value both times; channel is always the fixed
        // value RAPP.
        HashMap<String, String> hashMap = new HashMap<>();
        String sessionId = Util.sessionId();
        hashMap.put("contentId", sessionId);
        String sessionId2 = Util.sessionId();
        hashMap.put("feSessionId", sessionId2);
        hashMap.put("channel", "RAPP");
        addHeaders(hashMap);
    }
}
