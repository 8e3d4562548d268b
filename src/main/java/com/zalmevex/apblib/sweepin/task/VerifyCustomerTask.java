/*
 * Sets up the verify-customer POST. The path comes from the payload's customer id, the body is the
 * VerifyCustomerRequestDTO, and replies parse into VerifyCustomerResponseDTO. The constructor adds
 * channel and session headers and picks the base URL, and BaseNetworkTask sends the request when
 * request() is called.
 */
package com.zalmevex.apblib.sweepin.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerRequestDTO;
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
@SuppressWarnings("WeakerAccess")
public final class VerifyCustomerTask extends BaseNetworkTask<VerifyCustomerResponseDTO> {

    @NotNull
    public static final VerifyCustomerTask.Companion COMPANION = new VerifyCustomerTask.Companion(null);

    /**
     * Captured at class initialisation; the non-production branch uses this stored value rather
     * than a fresh lookup.
     */
    private static final String SIT_BASE_URL = APBLibApp.getBaseUrl();

    public static final class Companion {

        private Companion() {
            // no-op
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        private String getActionUrl(String customerId) {
            // For customer id "C1" this yields "ret-sweep-in/api/v1/customers/C1".
            return String.format("ret-sweep-in/api/v1/customers/%s", customerId);
        }
    }

    public VerifyCustomerTask(@NotNull VerifyCustomerRequestDTO payload, @NotNull BaseVolleyResponseListener<VerifyCustomerResponseDTO> listener) {
        super(Request.Method.POST, COMPANION.getActionUrl(payload.getCustomerId()), payload, VerifyCustomerResponseDTO.class, listener);
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(listener, "listener");
        HashMap<String, String> headers = new HashMap();
        headers.put("channel", "RAPP");
        // The session id is read here, at task construction, so it can differ from the one the
        // repository put in the payload if subscription came later.
        headers.put("feSessionId", Util.getFeSessionId());
        addHeaders(headers);

        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }
    }
}
