/*
 * Builds the transaction-summary request from a summary body and parses the reply into a summary
 * response. The base URL is chosen by the production flag, and JSON, session and channel headers
 * are attached. It shares body, response type and test base URL with the evaluation task and
 * differs only in its path.
 */
package com.garnerex.retailer.feature.myearnings.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myearnings.dto.TransactionSummaryBody;
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummaryResponse;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateTransactionSummaryTask extends BaseNetworkTask<TransactionSummaryResponse> {
    public static final Companion Companion = new Companion(null);
    private static final String SIT_BASE_URL = "https://uat.retailbank.example/ret152/";
    private static final String ACTION = "commissions/v1/transactionSummary";

    public ValidateTransactionSummaryTask(TransactionSummaryBody payload, BaseVolleyResponseListener<TransactionSummaryResponse> listener) {
        // The literal path must match ACTION; changing just one leaves them out of step.
        super(1, "commissions/v1/transactionSummary", payload, TransactionSummaryResponse.class, listener, true);

        // Only production builds use the app-wide base URL; all others use SIT_BASE_URL.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }

        HashMap<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/json");
        String sessionId = Util.sessionId();
        // A null session id throws here, so the task is never built without contentId.
        Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
        headers.put("contentId", sessionId);
        headers.put("channel", "RAPP");
        // This second sessionId() call fills feSessionId independently of contentId.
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
