/*
 * Builds a retailer profile search request on top of BaseNetworkTask. The constructor passes the
 * method code, fixed URL, payload, the RetailerProfileResponseDto type and the caller's listener
 * to the base, then adds session and client headers. The caller supplies the listener directly
 * instead of waiting for a bus event.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.RetailerProfileResponseDto;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class RetailerFetchProfileTask extends BaseNetworkTask<RetailerProfileResponseDto> {
    public static final int METHOD = 1;
    public static final Companion Companion = new Companion();
    /**
     * This is static final, so the Companion can only read it.
     */
    private static final String URL = APBLibApp.getBaseIP() + "api/v1/sba/retailers/searchRequest";

    public RetailerFetchProfileTask(GenericRequestDTO requestPayload,
            BaseVolleyResponseListener<RetailerProfileResponseDto> listener) {
        super(METHOD, URL, requestPayload, RetailerProfileResponseDto.class, listener, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        // CustomerProfile.sessionId is read when the task is built, so a session set later does
        // not reach this request.
        headers.put("sessionId", CustomerProfile.sessionId);
        super.addHeaders(headers);
        super.setURL(URL);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getURL() {
            // Returns the fixed search URL; nothing can change it.
            return RetailerFetchProfileTask.URL;
        }
    }
}
