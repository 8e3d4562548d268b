/*
 * Builds the transaction-evaluation request from a summary body and parses the reply as a summary
 * response. Its base URL depends on the production flag, and JSON, session and channel headers are
 * attached. Its test base URL differs from the one used by the history, filter and total tasks.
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

public final class ValidateTransactionEvaluationTask extends BaseNetworkTask<TransactionSummaryResponse> {
    public static final Companion Companion = new Companion(null);
    private static final String SIT_BASE_URL = "https://uat.retailbank.example/ret152/";
    private static final String ACTION = "commissions/v1/transactionEvaluation";

    public ValidateTransactionEvaluationTask(TransactionSummaryBody payload, BaseVolleyResponseListener<TransactionSummaryResponse> listener) {
        // The path literal must stay equal to ACTION; it is the only part that separates this
        // request from the summary task, which uses the same body and response types.
        super(1, "commissions/v1/transactionEvaluation", payload, TransactionSummaryResponse.class, listener, true);

        // Non-production builds use this class's own SIT_BASE_URL instead of the app-wide base
        // URL.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }

        HashMap<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/json");
        String sessionId = Util.sessionId();
        // Throws if sessionId() returned null, before anything is added to the headers.
        Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
        headers.put("contentId", sessionId);
        headers.put("channel", "RAPP");
        // feSessionId is filled from a separate sessionId() call, so both session headers are read
        // at construction time.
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
