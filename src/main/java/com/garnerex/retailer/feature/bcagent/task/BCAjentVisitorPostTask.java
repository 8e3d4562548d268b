/*
 * Builds a request that sends an AgentVisitorRequest as its body to the add-visitors path and
 * expects a BCAgentSubmitResponse back, with a channel header and the production or staging base
 * URL.
 */
package com.garnerex.retailer.feature.bcagent.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorRequest;
import com.garnerex.retailer.feature.bcagent.model.BCAgentSubmitResponse;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BCAjentVisitorPostTask extends BaseNetworkTask<BCAgentSubmitResponse> {
    public static final Companion Companion = new Companion(null);
    private static final String ACTION = "api/v1/visitregister/retailers/addvisitors";

    public BCAjentVisitorPostTask(AgentVisitorRequest payload, BaseVolleyResponseListener<BCAgentSubmitResponse> listener) {
        // Method code 1 with the payload as body, where the read tasks pass 0 and null; the
        // trailing true is an extra argument that only this task passes to BaseNetworkTask.
        super(1, ACTION, payload, BCAgentSubmitResponse.class, listener, true);
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(listener, "listener");
        HashMap<String, String> header = new HashMap<>();
        // Only the channel header is set; no mobile number or paging headers go with this request.
        header.put("Channel", "RAPP");
        addHeaders(header);
        // Non-production builds talk to the staging host
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL("https://staging.retailer.example/ret150/");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
