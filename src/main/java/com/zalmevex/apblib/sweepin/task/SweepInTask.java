/*
 * Sets up the sweep-in POST. The path embeds the customer id, the body is the SweepInRequestDTO,
 * and replies parse into SweepInResponseDTO. The constructor adds channel and session headers
 * before choosing the base URL, and BaseNetworkTask does the sending when the repository calls
 * request().
 */
package com.zalmevex.apblib.sweepin.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sweepin.dto.SweepInRequestDTO;
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
@SuppressWarnings("WeakerAccess")
public final class SweepInTask extends BaseNetworkTask<SweepInResponseDTO> {

    /**
     * getActionUrl lives on this static holder because the constructor needs the URL inside the
     * super(...) call, before any instance method can run.
     */
    @NotNull
    public static final Companion COMPANION = new SweepInTask.Companion(
            (DefaultConstructorMarker) null);

    /**
     * Read once when the class is initialised, unlike the production branch, which reads the base
     * URL on every construction.
     */
    private static final String SIT_BASE_URL = APBLibApp.getBaseUrl();

    public static final class Companion {

        private Companion() {
            // no-op
        }

        @NotNull
        private String getActionUrl(String customerId) {
            // For customerId "C1" this gives "ret-sweep-in/api/v1/transactions/C1/transactions"; a
            // null id is formatted as the text "null".
            return String.format("ret-sweep-in/api/v1/transactions/%s/transactions", customerId);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SweepInTask(@NotNull SweepInRequestDTO payload, String customerId, @NotNull BaseVolleyResponseListener<SweepInResponseDTO> listener) {
        super(Request.Method.POST, COMPANION.getActionUrl(customerId), payload, SweepInResponseDTO.class, listener, true);
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(listener, "listener");
        HashMap<String, String> headers = new HashMap();
        headers.put("channel", "RAPP");
        headers.put("feSessionId", Util.getFeSessionId());
        addHeaders(headers);

        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }
    }
}
