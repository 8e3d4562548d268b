/*
 * Builds the request for the total-commission endpoint from the given body. The base URL depends
 * on the production flag, and JSON, session and channel headers are attached before the base task
 * uses them. It is the same as the history task but has no paging headers.
 */
package com.garnerex.retailer.feature.myearnings.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myearnings.dto.TotalCommisionBody;
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateTotalCommisionTask extends BaseNetworkTask<TotalCommisionsResponse> {
    public static final Companion Companion = new Companion(null);
    private static final String SIT_BASE_URL = "https://uat.retailbank.example/ret150/";
    private static final String ACTION = "commissions/v1/partner/totalcommission";

    public ValidateTotalCommisionTask(TotalCommisionBody payload, BaseVolleyResponseListener<TotalCommisionsResponse> listener) {
        // The path literal duplicates ACTION, so an endpoint change must update both.
        super(1, "commissions/v1/partner/totalcommission", payload, TotalCommisionsResponse.class, listener, true);

        // Outside production, the fixed test URL in SIT_BASE_URL replaces the app-wide base URL.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }

        HashMap<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/json");
        String sessionId = Util.sessionId();
        // Throws before the header is stored if sessionId() returned null, so construction fails
        // rather than sending an empty session.
        Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
        headers.put("contentId", sessionId);
        headers.put("channel", "RAPP");
        // Each of contentId and feSessionId gets the session id from its own sessionId() call.
        String issuer = Util.sessionId();
        Intrinsics.checkNotNullExpressionValue(issuer, "sessionId()");
        headers.put("feSessionId", issuer);
        headers.put("accept", "application/json");
        addHeaders(headers);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
