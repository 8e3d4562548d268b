/*
 * Builds the request for one page of commission history. The constructor passes the given body to
 * the base task, picks the base URL by whether the app runs in production, and attaches JSON,
 * session, channel and paging headers before handing them over.
 */
package com.garnerex.retailer.feature.myearnings.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody;
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.CommisionHistoryResponse;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateCommisionHistoryTask extends BaseNetworkTask<CommisionHistoryResponse> {
    public static final Companion Companion = new Companion(null);
    private static final String SIT_BASE_URL = "https://uat.retailbank.example/ret150/";
    private static final String ACTION = "commissions/v1/history";

    public ValidateCommisionHistoryTask(CommisionHistoryBody payload, int pageNo,int pageSize, BaseVolleyResponseListener<CommisionHistoryResponse> listener) {
        // The path passed here repeats the value of ACTION, so change both together if the
        // endpoint moves.
        super(1, "commissions/v1/history", payload,
                CommisionHistoryResponse.class, listener, true);

        // Production builds use the app-wide base URL, and every other build points at the fixed
        // test URL in SIT_BASE_URL.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }

        HashMap<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/json");
        String sessionId = Util.sessionId();
        // Throws if sessionId() returned null, before any header is stored, so no task is created
        // without a session.
        Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
        headers.put("contentId", sessionId);
        headers.put("channel", "RAPP");
        // A second sessionId() call fills feSessionId, so contentId and feSessionId each carry the
        // session id from their own call.
        String issuer = Util.sessionId();
        Intrinsics.checkNotNullExpressionValue(issuer, "sessionId()");
        headers.put("feSessionId", issuer);
        headers.put("accept", "application/json");
        // Paging is sent in headers rather than in the body: pageNo 2 and pageSize 20 become the
        // strings "2" and "20".
        headers.put("pageNo", String.valueOf(pageNo));
        headers.put("pageSize", String.valueOf(pageSize));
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
