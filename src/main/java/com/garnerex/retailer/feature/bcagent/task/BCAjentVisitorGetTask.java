/*
 * Builds a request for one page of visitors, passing the page number and page size as headers
 * rather than in the path, then picks the production or staging base URL.
 */
package com.garnerex.retailer.feature.bcagent.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.garnerex.retailer.feature.bcagent.model.BCAgentVisitorResponseDTO;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BCAjentVisitorGetTask extends BaseNetworkTask<BCAgentVisitorResponseDTO> {
    public static final Companion Companion = new Companion(null);
    private static final String ACTION = "api/v1/visitregister/retailers/getvisitors";

    public BCAjentVisitorGetTask(int page, int pageSize, BaseVolleyResponseListener<BCAgentVisitorResponseDTO> listener) {
        super(0, ACTION, null, BCAgentVisitorResponseDTO.class, listener);
        Intrinsics.checkNotNullParameter(listener, "listener");
        HashMap<String, String> header = new HashMap<>();
        // Unlike the designation and organisation tasks, no msisdn header is added here.
        header.put("Channel", "RAPP");
        // Values are sent as text with no range check: page 2 with size 20 gives headers pageNo
        // "2" and pageSize "20", and zero or negative numbers pass through unchanged.
        header.put("pageSize", String.valueOf(pageSize));
        header.put("pageNo", String.valueOf(page));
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
