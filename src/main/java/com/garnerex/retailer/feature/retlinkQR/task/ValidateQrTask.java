/*
 * Sets up the POST call to the validate-QR action. It uses the configured production host or the
 * SIT host, then adds the JSON content type and session-based headers expected by the base network
 * task.
 */
package com.garnerex.retailer.feature.retlinkQR.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrResponseDTO;

import java.util.HashMap;

public final class ValidateQrTask extends BaseNetworkTask<ValidateQrResponseDTO> {

    private static final String ACTION = "ret/scanqr/v1/validateqr";
    private static final String SIT_BASE_URL = "https://sit-api.example/";

    public ValidateQrTask(ValidateQrRequestDTO payload, BaseVolleyResponseListener<ValidateQrResponseDTO> listener) {
        super(Request.Method.POST, ACTION, payload, ValidateQrResponseDTO.class, listener, false);
        // Non-production builds talk to the SIT server
        if (APBLibApp.isProduction()) {
            // Production builds read the host from APBLibApp at construction time. A host change
            // affects only tasks created after it.
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("contentId", Util.sessionId());
        headers.put("channel", "RAPP");
        // feSessionId and contentId are filled by two independent Util.sessionId() calls rather
        // than one stored value.
        headers.put("feSessionId", Util.sessionId());
        addHeaders(headers);
    }

}
