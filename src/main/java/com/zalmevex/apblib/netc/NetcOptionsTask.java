/*
 * Builds the request that fetches the NETC home configuration. The constructor picks a base URL
 * from the environment and attaches per-request headers. The caller then sends it, as
 * NetcRepository does with request(), and the reply is parsed into NetcModel and handed to the
 * given listener.
 */
package com.zalmevex.apblib.netc;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class NetcOptionsTask extends BaseNetworkTask<NetcModel> {
    public static final Companion Companion = new Companion(null);
    private static final String ACTION = "netc/v1/configs/netc-mitra-home";

    public NetcOptionsTask(BaseVolleyResponseListener<NetcModel> listener) {
        super(0, ACTION, null, NetcModel.class, listener, false);
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Production builds use the app's configured base URL, and any other build goes to a fixed
        // test host.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL("https://uat-api.example:5050/");
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("User-Agent", Util.getUserAgentString());
        // Util.sessionId() is called twice, once for contentId and once for feSessionId. Each
        // result must be non-null, or the Intrinsics check throws before any header is added.
        String sessionId = Util.sessionId();
        Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
        headers.put("contentId", sessionId);
        headers.put("channel", "RAPP");
        String feSessionId = Util.sessionId();
        Intrinsics.checkNotNullExpressionValue(feSessionId, "sessionId()");
        headers.put("feSessionId", feSessionId);
        addHeaders(headers);
    }

    /**
     * This is an empty holder with no members, and the marker constructor only forwards to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
