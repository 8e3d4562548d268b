/*
 * Sets up the POST call to the link-QR action. It picks the host by build type and attaches JSON
 * and session headers before the base class sends the request.
 */
package com.garnerex.retailer.feature.retlinkQR.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrResponseDTO;

import java.util.HashMap;

public final class LinkQrTask extends BaseNetworkTask<LinkQrResponseDTO> {

    private static final String ACTION = "ret/scanqr/v1/linkqr";
    private static final String SIT_BASE_URL = "https://sit-api.example/";

    public LinkQrTask(LinkQrRequestDTO payload, BaseVolleyResponseListener<LinkQrResponseDTO> listener) {
        super(Request.Method.POST, ACTION, payload, LinkQrResponseDTO.class, listener, false);
        // Non-production builds talk to the SIT server
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // contentId and feSessionId come from separate Util.sessionId() calls, so they match only
        // if that method returns the same value each time.
        headers.put("contentId", Util.sessionId());
        headers.put("channel", "RAPP");
        headers.put("feSessionId", Util.sessionId());
        // The headers are collected in one map and passed to the base class in a single call,
        // after the base URL has been chosen.
        addHeaders(headers);
    }

}
