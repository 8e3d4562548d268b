/*
 * Builds a request for designation data whose path ends with the caller's input. It adds a channel
 * header and a mobile-number header, then picks the production or staging base URL. The listener
 * passed in receives the decoded BCAjentDesignationDTO.
 */
package com.garnerex.retailer.feature.bcagent.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.retailer.feature.bcagent.model.BCAjentDesignationDTO;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BCAjentDesignationTask extends BaseNetworkTask<BCAjentDesignationDTO> {
    public static final Companion Companion = new Companion(null);
    /**
     * Ends in a slash so the input becomes the last path segment: input "abc" gives
     * "api/v1/visitregister/retailers/bcagent/designation/abc".
     */
    private static final String ACTION = "api/v1/visitregister/retailers/bcagent/designation/";
    private final String input;

    public BCAjentDesignationTask(String input, BaseVolleyResponseListener<BCAjentDesignationDTO> listener) {
        // The URL is built before the null checks below run, so a null input still reaches super,
        // and the check then throws.
        super(0, Intrinsics.stringPlus(ACTION, input), null, BCAjentDesignationDTO.class, listener);
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.input = input;
        HashMap<String, String> header = new HashMap<>();
        header.put("Channel", "RAPP");
        // The mobile number is read from shared preferences with null as the fallback value.
        header.put("msisdn", APBSharedPrefrenceUtil.getString("mobileNo", null));
        addHeaders(header);
        // Non-production builds talk to the staging host
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL("https://staging.retailer.example/ret150/");
        }
    }

    public final String getInput() {
        return this.input;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
