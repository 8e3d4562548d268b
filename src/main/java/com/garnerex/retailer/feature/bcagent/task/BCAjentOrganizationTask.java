/*
 * Builds a fixed-path request for organisation data with channel and mobile-number headers, then
 * picks the production or staging base URL. Unlike the designation task it takes no input, so
 * every instance targets the same path.
 */
package com.garnerex.retailer.feature.bcagent.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.retailer.feature.bcagent.model.BCAjentOrganizationDTO;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BCAjentOrganizationTask extends BaseNetworkTask<BCAjentOrganizationDTO> {
    public static final Companion Companion = new Companion(null);
    private static final String ACTION = "api/v1/visitregister/retailers/organisation";

    public BCAjentOrganizationTask(BaseVolleyResponseListener<BCAjentOrganizationDTO> listener) {
        // The method code 0 and null body here, against 1 and a payload in the visitor post task,
        // match Volley's GET and POST method codes.
        super(0, ACTION, null, BCAjentOrganizationDTO.class, listener);
        Intrinsics.checkNotNullParameter(listener, "listener");
        HashMap<String, String> header = new HashMap<>();
        header.put("Channel", "RAPP");
        header.put("msisdn", APBSharedPrefrenceUtil.getString("mobileNo", null));
        addHeaders(header);
        // Non-production builds talk to the staging host
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL("https://staging.retailer.example/ret150/");
        }

    }

    /**
     * Has no members; the public constructor takes a marker only to reach the private one, and the
     * static field above holds the single instance made here.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
