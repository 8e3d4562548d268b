/*
 * Builds the request that fetches commission filter categories. Unlike the other commission tasks
 * here, it gives the base task no body, a different leading argument and a false final flag. It
 * sends only content-type, accept and contentId headers.
 */
package com.garnerex.retailer.feature.myearnings.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myearnings.dto.FiltersResponse;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateFiltersTask extends BaseNetworkTask<FiltersResponse> {
    public static final Companion Companion = new Companion(null);
    private static final String SIT_BASE_URL = "https://uat.retailbank.example/ret150/";
    private static final String ACTION = "commissions/v1/categories";

    public ValidateFiltersTask(BaseVolleyResponseListener<FiltersResponse> listener) {
        // The path literal matches ACTION; keep the two in step.
        super(0, "commissions/v1/categories", (Object)null, FiltersResponse.class, listener, false);
        // Production uses the app-wide base URL, and any other build uses the fixed test URL in
        // SIT_BASE_URL.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }

        HashMap<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/json");
        String sessionId = Util.sessionId();
        // Fails with an exception if sessionId() returned null, before the map reaches addHeaders.
        Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
        headers.put("contentId", sessionId);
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
